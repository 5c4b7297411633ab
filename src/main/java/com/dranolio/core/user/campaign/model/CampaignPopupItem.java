/*
 * Describes one campaign popup as it is read from JSON, through the Gson TypeAdapter from
 * typeAdapter and the @SerializedName keys, and as it is passed between Android components as a
 * Parcelable. The raw nullable strings and the theme string are protected. Public final getters
 * wrap the nullable strings in Guava Optional and map the theme string to a CampaignPopupTheme.
 */
package com.dranolio.core.user.campaign.model;

import android.os.Parcelable;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CampaignPopupItem implements Parcelable {

  @SerializedName("id")
  public abstract int getId();

  @SerializedName("images")
  public abstract ItemImage getItemImage();

  @SerializedName("title")
  public abstract String getTitle();

  @SerializedName("text")
  public abstract String getText();

  @SerializedName("whats_new_text")
  public abstract String getWhatsNewText();

  /**
   * The nullable raw values stay protected. Callers read them through the Optional-wrapped getters
   * below.
   */
  @SerializedName("link_text")
  protected abstract String getNullableLinkText();

  @SerializedName("link_url")
  protected abstract String getNullableLinkUrl();

  @SerializedName("uses_button_for_link")
  public abstract Boolean getUsesButtonForLink();

  @SerializedName("uses_action_button")
  public abstract Boolean getUsesActionButtons();

  @SerializedName("ga_tracking_event_for_link_button")
  protected abstract String getNullableLinkButtonTrackingEvent();

  @SerializedName("ga_tracking_event_for_close_button")
  public abstract String getCloseButtonTrackingEvent();

  @SerializedName("theme")
  protected abstract String getStringTheme();

  /**
   * Optional.fromNullable turns a null link text into Optional.absent(), so an item that lacks
   * link_text, or has it as JSON null, gives an absent value.
   */
  public final Optional<String> getLinkText() {
    return Optional.fromNullable(getNullableLinkText());
  }

  public final Optional<String> getLinkUrl() {
    return Optional.fromNullable(getNullableLinkUrl());
  }

  public final Optional<String> getLinkButtonTrackingEvent() {
    return Optional.fromNullable(getNullableLinkButtonTrackingEvent());
  }

  /**
   * The stored string is mapped again on every call. A theme such as "Gym" matches GYM regardless
   * of case, and an unknown name is logged and yields BODYWEIGHT.
   */
  public final CampaignPopupTheme getTheme() {
    return CampaignPopupTheme.getCampaignTheme(getStringTheme());
  }

  public abstract static class ItemImage implements Parcelable {

    @SerializedName("small")
    public abstract String getSmall();

    @SerializedName("medium")
    public abstract String getMedium();

    @SerializedName("large")
    public abstract String getLarge();

    /**
     * Each call returns a new adapter, which fetches its String adapters from the given Gson.
     */
    public static TypeAdapter<ItemImage> typeAdapter(Gson gson) {
      return new $AutoValue_CampaignPopupItem_ItemImage.GsonTypeAdapter(gson);
    }
  }

  public static TypeAdapter<CampaignPopupItem> typeAdapter(Gson gson) {
    return new $AutoValue_CampaignPopupItem.GsonTypeAdapter(gson);
  }
}
