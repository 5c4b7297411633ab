package com.dranolio.core.user.campaign.model;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;

import rx.functions.Func1;

public class CampaignPopupResponse {

  @SerializedName("campaigns")
  private CampaignPopupItem[] campaignItems;

  /**
   * A missing or null "campaigns" key leaves the array null, and that case goes to ImmutableList.of() instead
   * of ImmutableList.copyOf.
   */
  public ImmutableList<CampaignPopupItem> getCampaignItems() {
    if (campaignItems == null) {
      return ImmutableList.of();
    } else {
      return ImmutableList.copyOf(campaignItems);
    }
  }

  /**
   * This delegates to getCampaignItems, so the null-array case is handled the same way.
   */
  public static final Func1<CampaignPopupResponse, ImmutableList<CampaignPopupItem>> UNWRAP_FUNCTION =
      new Func1<CampaignPopupResponse, ImmutableList<CampaignPopupItem>>() {
        @Override
        public ImmutableList<CampaignPopupItem> call(CampaignPopupResponse campaignPopupResponse) {
          return campaignPopupResponse.getCampaignItems();
        }
      };
}
