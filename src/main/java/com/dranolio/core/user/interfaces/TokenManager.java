/*
 * Holds the current session's IdToken, RefreshToken and integer user id through paired getters and
 * setters.
 */
package com.dranolio.core.user.interfaces;

import com.dranolio.core.user.model.RefreshToken;
import com.dranolio.core.user.network.auth.IdToken;

public interface TokenManager {

    IdToken getIdToken();

    void setIdToken(IdToken idToken);

    RefreshToken getRefreshToken();

    void setRefreshToken(RefreshToken refreshToken);

    int getUserId();

    void setUserId(int userId);
}
