package com.dranolio.core.user.campaign.interfaces;

import com.dranolio.core.user.campaign.model.CampaignPopupItem;
import com.google.a.b.o;

import rx.c_2;

/**
 * Campaign popup backend calls, implemented over HTTP by RetrofitCampaignPopupApi.
 */
public interface CampaignPopupApi {

    c_2<o<CampaignPopupItem>> getPopupContent(String platformIdentifier, String language);

    c_2<Void> updatePopupStatus(int id, String status);
}
