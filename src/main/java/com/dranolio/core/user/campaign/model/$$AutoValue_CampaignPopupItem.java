/*
 * Holds one campaign popup item as an immutable value of twelve fields, with JSON key names
 * attached to its getters through @SerializedName. The constructor rejects null for every
 * reference field except link text, link URL and link button tracking event, so those three are
 * the only optional ones. equals and hashCode cover the same twelve fields and compare the
 * optional ones null-safely, so equal items always hash equally.
 */
package com.dranolio.core.user.campaign.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CampaignPopupItem extends CampaignPopupItem {

  private final int id;
  private final CampaignPopupItem.ItemImage itemImage;
  private final String title;
  private final String text;
  private final String whatsNewText;
  private final String nullableLinkText;
  private final String nullableLinkUrl;
  private final Boolean usesButtonForLink;
  private final Boolean usesActionButtons;
  private final String nullableLinkButtonTrackingEvent;
  private final String closeButtonTrackingEvent;
  private final String stringTheme;

  /**
   * Package-private and abstract, so only subclasses in this package can call it. id is a
   * primitive and needs no null check.
   */
  $$AutoValue_CampaignPopupItem(
      int id,
      CampaignPopupItem.ItemImage itemImage,
      String title,
      String text,
      String whatsNewText,
      String nullableLinkText,
      String nullableLinkUrl,
      Boolean usesButtonForLink,
      Boolean usesActionButtons,
      String nullableLinkButtonTrackingEvent,
      String closeButtonTrackingEvent,
      String stringTheme) {
    this.id = id;
    // Required fields are checked in declaration order, so the first null argument decides the
    // message. A null title together with a null text, for example, reports "Null title".
    if (itemImage == null) {
      throw new NullPointerException("Null itemImage");
    }
    this.itemImage = itemImage;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (whatsNewText == null) {
      throw new NullPointerException("Null whatsNewText");
    }
    this.whatsNewText = whatsNewText;
    // No check here: link text and link URL may be null, and so may the link button tracking event
    // below.
    this.nullableLinkText = nullableLinkText;
    this.nullableLinkUrl = nullableLinkUrl;
    if (usesButtonForLink == null) {
      throw new NullPointerException("Null usesButtonForLink");
    }
    this.usesButtonForLink = usesButtonForLink;
    if (usesActionButtons == null) {
      throw new NullPointerException("Null usesActionButtons");
    }
    this.usesActionButtons = usesActionButtons;
    this.nullableLinkButtonTrackingEvent = nullableLinkButtonTrackingEvent;
    if (closeButtonTrackingEvent == null) {
      throw new NullPointerException("Null closeButtonTrackingEvent");
    }
    this.closeButtonTrackingEvent = closeButtonTrackingEvent;
    if (stringTheme == null) {
      throw new NullPointerException("Null stringTheme");
    }
    this.stringTheme = stringTheme;
  }

  @Override
  @SerializedName("id")
  public int getId() {
    return id;
  }

  @Override
  @SerializedName("images")
  public CampaignPopupItem.ItemImage getItemImage() {
    return itemImage;
  }

  @Override
  @SerializedName("title")
  public String getTitle() {
    return title;
  }

  @Override
  @SerializedName("text")
  public String getText() {
    return text;
  }

  @Override
  @SerializedName("whats_new_text")
  public String getWhatsNewText() {
    return whatsNewText;
  }

  /**
   * Protected, as are the other optional getters and getStringTheme. Only this package and
   * subclasses can read them directly.
   */
  @Override
  @SerializedName("link_text")
  protected String getNullableLinkText() {
    return nullableLinkText;
  }

  @Override
  @SerializedName("link_url")
  protected String getNullableLinkUrl() {
    return nullableLinkUrl;
  }

  @Override
  @SerializedName("uses_button_for_link")
  public Boolean getUsesButtonForLink() {
    return usesButtonForLink;
  }

  /**
   * Bound to the singular key "uses_action_button".
   */
  @Override
  @SerializedName("uses_action_button")
  public Boolean getUsesActionButtons() {
    return usesActionButtons;
  }

  @Override
  @SerializedName("ga_tracking_event_for_link_button")
  protected String getNullableLinkButtonTrackingEvent() {
    return nullableLinkButtonTrackingEvent;
  }

  @Override
  @SerializedName("ga_tracking_event_for_close_button")
  public String getCloseButtonTrackingEvent() {
    return closeButtonTrackingEvent;
  }

  @Override
  @SerializedName("theme")
  protected String getStringTheme() {
    return stringTheme;
  }

  @Override
  public String toString() {
    // Prints every field, and string concatenation shows a null optional field as "null".
    return "CampaignPopupItem{"
        + "id=" + id + ", "
        + "itemImage=" + itemImage + ", "
        + "title=" + title + ", "
        + "text=" + text + ", "
        + "whatsNewText=" + whatsNewText + ", "
        + "nullableLinkText=" + nullableLinkText + ", "
        + "nullableLinkUrl=" + nullableLinkUrl + ", "
        + "usesButtonForLink=" + usesButtonForLink + ", "
        + "usesActionButtons=" + usesActionButtons + ", "
        + "nullableLinkButtonTrackingEvent=" + nullableLinkButtonTrackingEvent + ", "
        + "closeButtonTrackingEvent=" + closeButtonTrackingEvent + ", "
        + "stringTheme=" + stringTheme
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CampaignPopupItem and reads the other side through its getters. An instance of a
    // different subclass with the same values therefore compares equal.
    if (o instanceof CampaignPopupItem) {
      CampaignPopupItem that = (CampaignPopupItem) o;
      return this.id == that.getId()
          && this.itemImage.equals(that.getItemImage())
          && this.title.equals(that.getTitle())
          && this.text.equals(that.getText())
          && this.whatsNewText.equals(that.getWhatsNewText())
          && (this.nullableLinkText == null ? that.getNullableLinkText() == null : this.nullableLinkText.equals(that.getNullableLinkText()))
          && (this.nullableLinkUrl == null ? that.getNullableLinkUrl() == null : this.nullableLinkUrl.equals(that.getNullableLinkUrl()))
          && this.usesButtonForLink.equals(that.getUsesButtonForLink())
          && this.usesActionButtons.equals(that.getUsesActionButtons())
          && (this.nullableLinkButtonTrackingEvent == null ? that.getNullableLinkButtonTrackingEvent() == null : this.nullableLinkButtonTrackingEvent.equals(that.getNullableLinkButtonTrackingEvent()))
          && this.closeButtonTrackingEvent.equals(that.getCloseButtonTrackingEvent())
          && this.stringTheme.equals(that.getStringTheme());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order as equals: multiply by 1000003, then XOR in the next
    // field. With id 5 the first steps give 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    // Later products wrap around on int overflow, which only scrambles the bits.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.itemImage.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.text.hashCode();
    h *= 1000003;
    h ^= this.whatsNewText.hashCode();
    h *= 1000003;
    // A null optional field adds 0, which matches equals treating two nulls as equal.
    h ^= (nullableLinkText == null) ? 0 : this.nullableLinkText.hashCode();
    h *= 1000003;
    h ^= (nullableLinkUrl == null) ? 0 : this.nullableLinkUrl.hashCode();
    h *= 1000003;
    h ^= this.usesButtonForLink.hashCode();
    h *= 1000003;
    h ^= this.usesActionButtons.hashCode();
    h *= 1000003;
    h ^= (nullableLinkButtonTrackingEvent == null) ? 0 : this.nullableLinkButtonTrackingEvent.hashCode();
    h *= 1000003;
    h ^= this.closeButtonTrackingEvent.hashCode();
    h *= 1000003;
    h ^= this.stringTheme.hashCode();
    return h;
  }

}
