/*
 * Manages the signed-in user: login by email and password or access token, Facebook connect and
 * disconnect, picture upload, and logout inherited from Logoutable.
 */
package com.dranolio.core.user.interfaces;

import com.dranolio.core.user.model.CoreUser;

import java.io.File;

import rx.Observable;

public interface CoreUserManager extends Logoutable {

    CoreUser getUser();

    boolean isLoggedIn();

    Observable<Void> connectFacebook(String fbAccessToken);

    Observable<Void> disconnectFacebook();

    Observable<? extends CoreUser> login(String email, String password);

    Observable<? extends CoreUser> login(String accessToken);

    Observable<? extends CoreUser> updateUserPicture(File file);
}
