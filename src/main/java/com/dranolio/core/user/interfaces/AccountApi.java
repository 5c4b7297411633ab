/*
 * Account operations returning RxJava Observables: email and Facebook registration emit a
 * CoreUser, while password reset and confirmation resend emit Void, only signalling completion or
 * error.
 */
package com.dranolio.core.user.interfaces;

import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.PersonalizedRegistrationRequest;

import rx.Observable;

public interface AccountApi {

    /**
     * @return an Observable with the registered user
     */
    Observable<CoreUser> register(PersonalizedRegistrationRequest registrationRequest);

    Observable<CoreUser> facebookRegister(String fbUserToken, Integer fbTokenCreatedOnTimestamp, Integer fbUserIdHash, boolean acceptedTos);

    Observable<Void> resetPassword(String email);

    Observable<Void> resendConfirmationEmail(String email);
}
