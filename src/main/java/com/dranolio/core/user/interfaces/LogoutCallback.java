/*
 * Implemented by whatever must carry out a forced logout on request.
 */
package com.dranolio.core.user.interfaces;

public interface LogoutCallback {
    void forceLogout();
}
