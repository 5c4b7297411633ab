/*
 * Parcelable form of CampaignPopupItem.ItemImage. The small, medium and large strings are written
 * in that order, and CREATOR reads them back in the same order into a new instance.
 */
package com.dranolio.core.user.campaign.model;

import android.os.Parcel;

final class AutoValue_CampaignPopupItem_ItemImage extends $AutoValue_CampaignPopupItem_ItemImage {

  AutoValue_CampaignPopupItem_ItemImage(
      String small,
      String medium,
      String large) {
    super(small, medium, large);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Parcel.writeString accepts null, so a null size comes back as null without the flag ints
    // that AutoValue_CampaignPopupItem uses.
    parcel.writeString(getSmall());
    parcel.writeString(getMedium());
    parcel.writeString(getLarge());
  }

  public static final Creator<AutoValue_CampaignPopupItem_ItemImage> CREATOR = new Creator<AutoValue_CampaignPopupItem_ItemImage>() {
    @Override
    public AutoValue_CampaignPopupItem_ItemImage createFromParcel(Parcel parcel) {
      return new AutoValue_CampaignPopupItem_ItemImage(
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
      );
    }

    @Override
    public AutoValue_CampaignPopupItem_ItemImage[] newArray(int i) {
      return new AutoValue_CampaignPopupItem_ItemImage[i];
    }
  };
}
