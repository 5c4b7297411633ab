package com.dranolio.core.user.campaign.model;

import com.google.a.b.o;
import com.google.gson.annotations.SerializedName;

import rx.c.e_2;

public class CampaignPopupResponse {

  @SerializedName("campaigns")
  private CampaignPopupItem[] campaignItems;

  /**
   * A missing or null "campaigns" key leaves the array null, and that case goes to o.g() instead
   * of o.a.
   */
  public o<CampaignPopupItem> getCampaignItems() {
    if (campaignItems == null) {
      return o.g();
    } else {
      return o.a(campaignItems);
    }
  }

  /**
   * This delegates to getCampaignItems, so the null-array case is handled the same way.
   */
  public static final e_2<CampaignPopupResponse, o<CampaignPopupItem>> UNWRAP_FUNCTION =
      new e_2<CampaignPopupResponse, o<CampaignPopupItem>>() {
        @Override
        public o<CampaignPopupItem> call(CampaignPopupResponse campaignPopupResponse) {
          return campaignPopupResponse.getCampaignItems();
        }
      };
}
