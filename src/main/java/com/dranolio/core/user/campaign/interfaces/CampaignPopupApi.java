/*
 * Declares the two campaign popup calls: fetch the items for a platform and language, and send a
 * status for a campaign id.
 */
package com.dranolio.core.user.campaign.interfaces;

import com.dranolio.core.user.campaign.model.CampaignPopupItem;
import com.google.common.collect.ImmutableList;

import rx.Observable;

public interface CampaignPopupApi {

    Observable<ImmutableList<CampaignPopupItem>> getPopupContent(String platformIdentifier, String language);

    Observable<Void> updatePopupStatus(int id, String status);
}
