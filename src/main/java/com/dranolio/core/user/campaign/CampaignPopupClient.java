/*
 * Declares one operation that maps a CampaignPopupFragment to a CampaignPopupInjector.
 */
package com.dranolio.core.user.campaign;

import com.dranolio.core.user.campaign.view.CampaignPopupFragment;

public interface CampaignPopupClient {
    CampaignPopupInjector build(CampaignPopupFragment fragment);
}
