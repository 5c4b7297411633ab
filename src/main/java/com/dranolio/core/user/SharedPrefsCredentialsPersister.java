/*
 * Saves the current user and refresh token as Gson JSON strings in a private preferences file. It
 * loads them back only when both are present and neither is its EMPTY sentinel.
 */
package com.dranolio.core.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.core.user.interfaces.CredentialsPersister;
import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.RefreshToken;
import com.google.gson.Gson;

import timber.log.Timber;

public class SharedPrefsCredentialsPersister implements CredentialsPersister {
    private static final String USER_KEY = "CoreUser";
    private static final String AUTH_KEY = "RefreshToken";
    private final Gson mGson;
    private final SharedPreferences mSharedPreferences;

    public SharedPrefsCredentialsPersister(Context context, Gson gson) {
        mGson = gson;
        mSharedPreferences = context.getSharedPreferences("CoreUserManager", Context.MODE_PRIVATE);
    }

    @Override
    public void clear() {
        // Removes only the two credential keys; other entries in the file stay.
        mSharedPreferences.edit().remove(USER_KEY).remove(AUTH_KEY).apply();
    }

    @Override
    public CorePersistedCredentials load() {
        String userString = mSharedPreferences.getString(USER_KEY, null);
        // Gson returns null for a null string, so a missing key yields null rather than an
        // exception.
        CoreUser user = mGson.fromJson(userString, CoreUser.class);
        String authString = mSharedPreferences.getString(AUTH_KEY, null);
        RefreshToken refreshToken = mGson.fromJson(authString, RefreshToken.class);
        if (user == null || refreshToken == null) {
            return null;
        }

        // Sentinel values in storage are treated like missing ones, and the caller gets null.
        if (user == CoreUser.EMPTY_USER || refreshToken == RefreshToken.EMPTY) {
            Timber.d("Attempt to load empty credentials");
            return null;
        }

        return CorePersistedCredentials.create(user, refreshToken);
    }

    @Override
    public void save(CorePersistedCredentials credentials) {

        // A skipped save leaves whatever was stored before in place.
        if (credentials.getUser() == CoreUser.EMPTY_USER || credentials.getRefreshToken() == RefreshToken.EMPTY) {
            Timber.d("Attempt to save empty credentials");
            return;
        }

        String serializedUser = mGson.toJson(credentials.getUser());
        String serializedRefreshToken = mGson.toJson(credentials.getRefreshToken());

        // Both keys go through one editor, so they are written together; apply persists them
        // asynchronously.
        mSharedPreferences.edit().putString(USER_KEY, serializedUser).putString(AUTH_KEY, serializedRefreshToken)
                .apply();
    }
}
