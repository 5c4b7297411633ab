/*
 * Android Parcelable form of CampaignPopupItem. writeToParcel flattens the twelve properties in a
 * fixed order, and CREATOR.createFromParcel reads them back in exactly that order to call the
 * constructor, which passes them unchanged to the superclass. Each of the three nullable link
 * strings is preceded by an int flag, so a reader must consume the flag before it reads any
 * string.
 */
package com.dranolio.core.user.campaign.model;

import android.os.Parcel;

final class AutoValue_CampaignPopupItem extends $AutoValue_CampaignPopupItem {

  AutoValue_CampaignPopupItem(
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
    super(
        id,
        itemImage,
        title,
        text,
        whatsNewText,
        nullableLinkText,
        nullableLinkUrl,
        usesButtonForLink,
        usesActionButtons,
        nullableLinkButtonTrackingEvent,
        closeButtonTrackingEvent,
        stringTheme);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(getId());
    // The image is written as a nested Parcelable with flags 0 and is read back using the class
    // loader of ItemImage.
    parcel.writeParcelable(getItemImage(), 0);
    parcel.writeString(getTitle());
    parcel.writeString(getText());
    parcel.writeString(getWhatsNewText());
    // Flag 1 means null and no string follows, while flag 0 means a string follows. Example: a
    // null link text writes only 1, and the reader, seeing a non-zero int, yields null without
    // consuming a string.
    if (getNullableLinkText() == null) {
      parcel.writeInt(1);
    } else {
      parcel.writeInt(0);
      parcel.writeString(getNullableLinkText());
    }
    if (getNullableLinkUrl() == null) {
      parcel.writeInt(1);
    } else {
      parcel.writeInt(0);
      parcel.writeString(getNullableLinkUrl());
    }
    // Both Booleans are unboxed here, so they must be non-null. They are stored as the ints 1 or
    // 0, and the reader restores true only for 1.
    parcel.writeInt(getUsesButtonForLink() ? 1 : 0);
    parcel.writeInt(getUsesActionButtons() ? 1 : 0);
    if (getNullableLinkButtonTrackingEvent() == null) {
      parcel.writeInt(1);
    } else {
      parcel.writeInt(0);
      parcel.writeString(getNullableLinkButtonTrackingEvent());
    }
    parcel.writeString(getCloseButtonTrackingEvent());
    parcel.writeString(getStringTheme());
  }

  public static final Creator<AutoValue_CampaignPopupItem> CREATOR = new Creator<AutoValue_CampaignPopupItem>() {
    @Override
    public AutoValue_CampaignPopupItem createFromParcel(Parcel parcel) {
      // Java evaluates constructor arguments left to right, so each read lines up with the write
      // at the same position in writeToParcel. Reordering either side shifts every later value.
      return new AutoValue_CampaignPopupItem(
          parcel.readInt(),
          parcel.readParcelable(CampaignPopupItem.ItemImage.class.getClassLoader()),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          (parcel.readInt() == 0) ? parcel.readString() : null,
          (parcel.readInt() == 0) ? parcel.readString() : null,
          parcel.readInt() == 1,
          parcel.readInt() == 1,
          (parcel.readInt() == 0) ? parcel.readString() : null,
          parcel.readString(),
          parcel.readString()
      );
    }

    @Override
    public AutoValue_CampaignPopupItem[] newArray(int i) {
      return new AutoValue_CampaignPopupItem[i];
    }
  };
}
