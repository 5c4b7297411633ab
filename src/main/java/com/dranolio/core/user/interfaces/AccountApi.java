package com.dranolio.core.user.interfaces;

import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.PersonalizedRegistrationRequest;

import rx.c_2;

public interface AccountApi {

    /**
     * @return an Observable with the registered user
     */
    c_2<CoreUser> register(PersonalizedRegistrationRequest registrationRequest);

    /**
     * The timestamp and id hash are boxed Integers, so callers may pass null for either.
     */
    c_2<CoreUser> facebookRegister(String fbUserToken, Integer fbTokenCreatedOnTimestamp, Integer fbUserIdHash, boolean acceptedTos);

    c_2<Void> resetPassword(String email);

    c_2<Void> resendConfirmationEmail(String email);
}
