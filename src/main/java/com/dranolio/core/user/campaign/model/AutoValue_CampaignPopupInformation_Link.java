/*
 * Immutable value for a popup link that holds text, url and tracking event. All three must be
 * non-null, and equals, hashCode and toString use all three.
 */
package com.dranolio.core.user.campaign.model;

final class AutoValue_CampaignPopupInformation_Link extends CampaignPopupInformation.Link {

  private final String text;

  private final String url;

  private final String trackingEvent;

  AutoValue_CampaignPopupInformation_Link(
      String text,
      String url,
      String trackingEvent) {
    // Each argument is checked before it is stored, so the exception names the first null
    // argument.
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (trackingEvent == null) {
      throw new NullPointerException("Null trackingEvent");
    }
    this.trackingEvent = trackingEvent;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String trackingEvent() {
    return trackingEvent;
  }

  @Override
  public String toString() {
    return "Link{"
        + "text=" + text + ", "
        + "url=" + url + ", "
        + "trackingEvent=" + trackingEvent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CampaignPopupInformation.Link through its accessor values, regardless of its
    // concrete class.
    if (o instanceof CampaignPopupInformation.Link) {
      CampaignPopupInformation.Link that = (CampaignPopupInformation.Link) o;
      return (this.text.equals(that.text()))
           && (this.url.equals(that.url()))
           && (this.trackingEvent.equals(that.trackingEvent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as CampaignPopupInformation, applied to
    // text, url and trackingEvent in that order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= text.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= trackingEvent.hashCode();
    return h$;
  }

}
