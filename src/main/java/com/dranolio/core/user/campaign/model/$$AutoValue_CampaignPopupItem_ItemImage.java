/*
 * Holds three required strings, small, medium and large, as an immutable value, read from JSON
 * keys of the same names. The constructor rejects null for each one, so equals and hashCode can
 * call methods on the fields without null checks.
 */
package com.dranolio.core.user.campaign.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CampaignPopupItem_ItemImage extends CampaignPopupItem.ItemImage {

  private final String small;
  private final String medium;
  private final String large;

  $$AutoValue_CampaignPopupItem_ItemImage(
      String small,
      String medium,
      String large) {
    if (small == null) {
      throw new NullPointerException("Null small");
    }
    this.small = small;
    if (medium == null) {
      throw new NullPointerException("Null medium");
    }
    this.medium = medium;
    if (large == null) {
      throw new NullPointerException("Null large");
    }
    this.large = large;
  }

  @Override
  @SerializedName("small")
  public String getSmall() {
    return small;
  }

  @Override
  @SerializedName("medium")
  public String getMedium() {
    return medium;
  }

  @Override
  @SerializedName("large")
  public String getLarge() {
    return large;
  }

  @Override
  public String toString() {
    return "ItemImage{"
        + "small=" + small + ", "
        + "medium=" + medium + ", "
        + "large=" + large
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ItemImage through its getters, not only against instances of this
    // class.
    if (o instanceof CampaignPopupItem.ItemImage) {
      CampaignPopupItem.ItemImage that = (CampaignPopupItem.ItemImage) o;
      return this.small.equals(that.getSmall())
          && this.medium.equals(that.getMedium())
          && this.large.equals(that.getLarge());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as CampaignPopupItem over small, medium
    // and large, in that order. Swapping two of the values therefore generally changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= this.small.hashCode();
    h *= 1000003;
    h ^= this.medium.hashCode();
    h *= 1000003;
    h ^= this.large.hashCode();
    return h;
  }

}
