/*
 * Gson request body that nests the given id and activity under "campaign", as
 * {"campaign":{"id":..,"activity":..}}.
 */
package com.dranolio.core.user.campaign.model;

import com.google.gson.annotations.SerializedName;

public class UpdatePopupStatusRequest {

  private static class Campaign {

    @SerializedName("id")
    int id;

    @SerializedName("activity")
    String activity;

  }

  @SerializedName("campaign")
  private Campaign campaign = new Campaign();

  public UpdatePopupStatusRequest(int id, String activity) {
    campaign.id = id;
    campaign.activity = activity;
  }

}
