/*
 * Declares one operation, inject, which takes a CampaignPopupFragment and returns nothing.
 */
package com.dranolio.core.user.campaign;

import com.dranolio.core.user.campaign.view.CampaignPopupFragment;

public interface CampaignPopupInjector {
    void inject(CampaignPopupFragment fragment);
}
