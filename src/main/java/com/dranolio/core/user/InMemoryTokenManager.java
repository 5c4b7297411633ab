/*
 * Holds the id token, refresh token and user id in plain fields. They start as the EMPTY sentinels
 * and last only as long as the instance.
 */
package com.dranolio.core.user;

import com.dranolio.core.user.interfaces.TokenManager;
import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.RefreshToken;
import com.dranolio.core.user.network.auth.IdToken;
import com.google.common.base.Preconditions;

/**
 * Keeps the tokens and user id in memory only
 */
public final class InMemoryTokenManager implements TokenManager {
    private IdToken mIdToken = IdToken.EMPTY;
    private RefreshToken mRefreshToken = RefreshToken.EMPTY;
    private int mUserId = CoreUser.EMPTY_USER.getId();

    @Override
    public IdToken getIdToken() {
        return mIdToken;
    }

    @Override
    public RefreshToken getRefreshToken() {
        return mRefreshToken;
    }

    @Override
    public void setIdToken(IdToken idToken) {
        // Null is rejected with a NullPointerException, so callers clear a token by passing EMPTY.
        Preconditions.checkNotNull(idToken);
        mIdToken = idToken;
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    @Override
    public void setRefreshToken(RefreshToken refreshToken) {
        Preconditions.checkNotNull(refreshToken);
        mRefreshToken = refreshToken;
    }

    @Override
    public void setUserId(int userId) {
        // The user id has no check; any int is accepted, including the empty user's id.
        mUserId = userId;
    }
}
