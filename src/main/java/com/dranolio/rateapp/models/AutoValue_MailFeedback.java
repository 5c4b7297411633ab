/*
 * Immutable value holding a feedback mail's subject, body and star rating, compared and hashed by
 * all three fields. Instances come from MailFeedback.create, which formats the strings first.
 */
package com.dranolio.rateapp.models;

final class AutoValue_MailFeedback extends MailFeedback {

  private final String subject;

  private final String body;

  private final int rating;

  AutoValue_MailFeedback(
      String subject,
      String body,
      int rating) {
    if (subject == null) {
      throw new NullPointerException("Null subject");
    }
    this.subject = subject;
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
    // The rating is a primitive, so it has no null check and any int is accepted, including zero
    // or negative values.
    this.rating = rating;
  }

  @Override
  public String subject() {
    return subject;
  }

  @Override
  public String body() {
    return body;
  }

  @Override
  public int rating() {
    return rating;
  }

  @Override
  public String toString() {
    return "MailFeedback{"
        + "subject=" + subject + ", "
        + "body=" + body + ", "
        + "rating=" + rating
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MailFeedback) {
      MailFeedback that = (MailFeedback) o;
      return (this.subject.equals(that.subject()))
           && (this.body.equals(that.body()))
           && (this.rating == that.rating());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.subject.hashCode();
    h *= 1000003;
    h ^= this.body.hashCode();
    h *= 1000003;
    // The rating is XORed in as its raw int value, while the two strings contribute their hash
    // codes.
    h ^= this.rating;
    return h;
  }

}
