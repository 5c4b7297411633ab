package com.dranolio.core.user.campaign.model;

import com.google.common.base.Optional;

public abstract class CampaignPopupInformation {

  public abstract int id();

  public abstract String imageSource();

  public abstract String headerText();

  public abstract String smallHeaderText();

  public abstract String contentText();

  public abstract Optional<Link> link();

  public abstract CampaignPopupTheme theme();

  /**
   * The Link is passed through Optional.fromNullable before construction, because the value class only accepts the
   * wrapped form.
   */
  public static CampaignPopupInformation create(final int id, final String imageSource,
      final String headerText, final String smallHeaderText, final String contentText,
      final Link link, final CampaignPopupTheme theme) {
    return new AutoValue_CampaignPopupInformation(id, imageSource, headerText, smallHeaderText,
        contentText, Optional.fromNullable(link), theme);
  }

  /**
   * Convenience method for the case that a campaign does not have a link.
   */
  public static CampaignPopupInformation create(final int id, final String imageSource,
      final String headerText, final String smallHeaderText, final String contentText,
      final CampaignPopupTheme theme) {
    // A null link is handed to Optional.fromNullable. The constructor then throws only if that call itself returns
    // null.
    return create(id, imageSource, headerText, smallHeaderText, contentText, null, theme);
  }

  /**
   * Text, url and trackingEvent are all required. create throws NullPointerException if any of
   * them is null.
   */
  public abstract static class Link {

    public abstract String text();

    public abstract String url();

    public abstract String trackingEvent();

    public static Link create(final String text, final String url, final String trackingEvent) {
      return new AutoValue_CampaignPopupInformation_Link(text, url, trackingEvent);
    }
  }
}
