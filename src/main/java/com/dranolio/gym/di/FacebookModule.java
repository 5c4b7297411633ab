package com.dranolio.gym.di;

import com.facebook.login.LoginManager;

public class FacebookModule {

    /**
     * The module keeps no state; the result comes entirely from LoginManager.getInstance().
     */
    protected LoginManager provideFacebookLoginManager() {
        return LoginManager.getInstance();
    }
}
