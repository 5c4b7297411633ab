/*
 * Immutable implementation of EmailRegistrationParams. The constructor rejects a null in any of
 * its eight object fields. equals, hashCode and toString all use all nine fields. Because no
 * reference field can be null, equals and hashCode call methods on them without null checks. The
 * class is package-private, so instances come from EmailRegistrationParams.create in the same
 * package.
 */
package com.dranolio.gym.network.services.user.dranolio;

import com.dranolio.gym.network.services.user.Gender;

final class AutoValue_EmailRegistrationParams extends EmailRegistrationParams {

  private final String firstName;
  private final String lastName;
  private final Gender gender;
  private final String email;
  private final String password;
  private final String applicationSource;
  private final String platformSource;
  private final String locale;
  private final boolean terms_acceptance;

  /**
   * Checks the arguments in declaration order and throws NullPointerException naming the first
   * null one; e.g. if both email and password are null, only "Null email" is reported.
   */
  AutoValue_EmailRegistrationParams(
      String firstName,
      String lastName,
      Gender gender,
      String email,
      String password,
      String applicationSource,
      String platformSource,
      String locale,
      boolean terms_acceptance) {
    if (firstName == null) {
      throw new NullPointerException("Null firstName");
    }
    this.firstName = firstName;
    if (lastName == null) {
      throw new NullPointerException("Null lastName");
    }
    this.lastName = lastName;
    if (gender == null) {
      throw new NullPointerException("Null gender");
    }
    this.gender = gender;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
    if (applicationSource == null) {
      throw new NullPointerException("Null applicationSource");
    }
    this.applicationSource = applicationSource;
    if (platformSource == null) {
      throw new NullPointerException("Null platformSource");
    }
    this.platformSource = platformSource;
    if (locale == null) {
      throw new NullPointerException("Null locale");
    }
    this.locale = locale;
    // A primitive boolean cannot be null, so it gets no check.
    this.terms_acceptance = terms_acceptance;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public Gender gender() {
    return gender;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String password() {
    return password;
  }

  @Override
  public String applicationSource() {
    return applicationSource;
  }

  @Override
  public String platformSource() {
    return platformSource;
  }

  @Override
  public String locale() {
    return locale;
  }

  @Override
  public boolean terms_acceptance() {
    return terms_acceptance;
  }

  @Override
  public String toString() {
    // Lists every field under the type name EmailRegistrationParams, e.g.
    // EmailRegistrationParams{firstName=..., ..., terms_acceptance=true}.
    return "EmailRegistrationParams{"
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "gender=" + gender + ", "
        + "email=" + email + ", "
        + "password=" + password + ", "
        + "applicationSource=" + applicationSource + ", "
        + "platformSource=" + platformSource + ", "
        + "locale=" + locale + ", "
        + "terms_acceptance=" + terms_acceptance
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EmailRegistrationParams and reads the other object through its accessors, so two
    // equal objects need not share a concrete class.
    if (o instanceof EmailRegistrationParams) {
      EmailRegistrationParams that = (EmailRegistrationParams) o;
      // Strings compare by content and gender is an enum, so its equals is identity; the && chain
      // stops at the first field that differs.
      return (this.firstName.equals(that.firstName()))
           && (this.lastName.equals(that.lastName()))
           && (this.gender.equals(that.gender()))
           && (this.email.equals(that.email()))
           && (this.password.equals(that.password()))
           && (this.applicationSource.equals(that.applicationSource()))
           && (this.platformSource.equals(that.platformSource()))
           && (this.locale.equals(that.locale()))
           && (this.terms_acceptance == that.terms_acceptance());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash;
    // int overflow simply wraps around.
    int h = 1;
    h *= 1000003;
    h ^= this.firstName.hashCode();
    h *= 1000003;
    h ^= this.lastName.hashCode();
    h *= 1000003;
    // Enum hashCode is identity-based, so this part can differ between JVM runs, unlike the String
    // hashes.
    h ^= this.gender.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= this.password.hashCode();
    h *= 1000003;
    h ^= this.applicationSource.hashCode();
    h *= 1000003;
    h ^= this.platformSource.hashCode();
    h *= 1000003;
    h ^= this.locale.hashCode();
    h *= 1000003;
    // Same values as Boolean.hashCode: 1231 for true, 1237 for false.
    h ^= terms_acceptance ? 1231 : 1237;
    return h;
  }

}
