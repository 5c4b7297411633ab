/*
 * Value type for email sign-up data, built through create, which always passes true for
 * terms_acceptance. AutoValue_EmailRegistrationParams implements the abstract accessors and checks
 * for nulls.
 */
package com.dranolio.gym.network.services.user.dranolio;

import com.dranolio.gym.network.services.user.Gender;

public abstract class EmailRegistrationParams {

    /**
     * A null for any argument makes the constructor throw NullPointerException.
     */
    public static EmailRegistrationParams create(String firstName, String lastName, Gender gender, String email, String password, String applicationSource, String platformSource, String locale) {
        return new AutoValue_EmailRegistrationParams(firstName, lastName, gender, email, password, applicationSource, platformSource, locale, true);
    }

    public abstract String firstName();

    public abstract String lastName();

    public abstract Gender gender();

    public abstract String email();

    public abstract String password();

    public abstract String applicationSource();

    public abstract String platformSource();

    public abstract String locale();

    public abstract boolean terms_acceptance();


}
