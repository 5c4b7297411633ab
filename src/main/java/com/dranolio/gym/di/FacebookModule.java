package com.dranolio.gym.di;

import com.facebook.login.g_2;

public class FacebookModule {

    /**
     * The module keeps no state; the result comes entirely from g_2.c().
     */
    protected g_2 provideFacebookLoginManager() {
        return g_2.c();
    }
}
