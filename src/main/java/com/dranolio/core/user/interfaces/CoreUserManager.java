package com.dranolio.core.user.interfaces;

import com.dranolio.core.user.model.CoreUser;

import java.io.File;

import rx.c_2;

/**
 * Session operations for the current user. logout comes from Logoutable.
 */
public interface CoreUserManager extends Logoutable {

    CoreUser getUser();

    boolean isLoggedIn();

    c_2<Void> connectFacebook(String fbAccessToken);

    c_2<Void> disconnectFacebook();

    c_2<? extends CoreUser> login(String email, String password);

    /**
     * Logs in with an existing access token instead of email and password.
     */
    c_2<? extends CoreUser> login(String accessToken);

    c_2<? extends CoreUser> updateUserPicture(File file);
}
