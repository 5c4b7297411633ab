/*
 * Creates a GymUserManager from a Context and a Gson, building a new instance on each call.
 */
package com.dranolio.gym.di;

import android.content.Context;

import com.dranolio.gym.user.GymUserManager;
import com.google.gson.Gson;

public class UserModule {

    protected GymUserManager provideUserManager(final Context context, final Gson gson) {
        return new GymUserManager(context, gson);
    }
}
