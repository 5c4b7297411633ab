/*
 * Immutable value holder behind CampaignPopupInformation. The constructor rejects a null for every
 * reference field, the accessors return the stored values, and equals, hashCode and toString are
 * built from all seven fields. CampaignPopupInformation.create builds instances by wrapping a
 * possibly null Link in Optional.fromNullable before it calls this constructor, so through that
 * path link holds an Optional that may be absent.
 */
package com.dranolio.core.user.campaign.model;

import com.google.common.base.Optional;

final class AutoValue_CampaignPopupInformation extends CampaignPopupInformation {

  private final int id;

  private final String imageSource;

  private final String headerText;

  private final String smallHeaderText;

  private final String contentText;

  private final Optional<Link> link;

  private final CampaignPopupTheme theme;

  AutoValue_CampaignPopupInformation(
      int id,
      String imageSource,
      String headerText,
      String smallHeaderText,
      String contentText,
      Optional<Link> link,
      CampaignPopupTheme theme) {
    // id is a primitive and needs no null check. The other checks run in field order, so the
    // exception message names the first null argument.
    this.id = id;
    if (imageSource == null) {
      throw new NullPointerException("Null imageSource");
    }
    this.imageSource = imageSource;
    if (headerText == null) {
      throw new NullPointerException("Null headerText");
    }
    this.headerText = headerText;
    if (smallHeaderText == null) {
      throw new NullPointerException("Null smallHeaderText");
    }
    this.smallHeaderText = smallHeaderText;
    if (contentText == null) {
      throw new NullPointerException("Null contentText");
    }
    this.contentText = contentText;
    // This rejects only a null wrapper. A popup without a link still passes a non-null Optional built
    // by CampaignPopupInformation.create.
    if (link == null) {
      throw new NullPointerException("Null link");
    }
    this.link = link;
    if (theme == null) {
      throw new NullPointerException("Null theme");
    }
    this.theme = theme;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String imageSource() {
    return imageSource;
  }

  @Override
  public String headerText() {
    return headerText;
  }

  @Override
  public String smallHeaderText() {
    return smallHeaderText;
  }

  @Override
  public String contentText() {
    return contentText;
  }

  @Override
  public Optional<Link> link() {
    return link;
  }

  @Override
  public CampaignPopupTheme theme() {
    return theme;
  }

  @Override
  public String toString() {
    // link appears in the form of Guava Optional's own toString, such as Optional.absent().
    return "CampaignPopupInformation{"
        + "id=" + id + ", "
        + "imageSource=" + imageSource + ", "
        + "headerText=" + headerText + ", "
        + "smallHeaderText=" + smallHeaderText + ", "
        + "contentText=" + contentText + ", "
        + "link=" + link + ", "
        + "theme=" + theme
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CampaignPopupInformation and compares it through its accessors, so equality
    // depends on the field values and not on the concrete class.
    if (o instanceof CampaignPopupInformation) {
      CampaignPopupInformation that = (CampaignPopupInformation) o;
      // link is compared with Optional.equals, so two absent links are equal, and two present
      // links are equal when their Link values are equal.
      return (this.id == that.id())
           && (this.imageSource.equals(that.imageSource()))
           && (this.headerText.equals(that.headerText()))
           && (this.smallHeaderText.equals(that.smallHeaderText()))
           && (this.contentText.equals(that.contentText()))
           && (this.link.equals(that.link()))
           && (this.theme.equals(that.theme()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and XORs in one field, in declaration
    // order; int overflow simply wraps around. Every field used here is also compared in equals,
    // so equal objects get equal hashes. Example: for id 5 the first step gives 1 * 1000003 ^ 5 =
    // 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= imageSource.hashCode();
    h$ *= 1000003;
    h$ ^= headerText.hashCode();
    h$ *= 1000003;
    h$ ^= smallHeaderText.hashCode();
    h$ *= 1000003;
    h$ ^= contentText.hashCode();
    h$ *= 1000003;
    h$ ^= link.hashCode();
    h$ *= 1000003;
    h$ ^= theme.hashCode();
    return h$;
  }

}
