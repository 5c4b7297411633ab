/*
 * Host-activity callback that receives the URL of a tapped campaign link.
 */
package com.dranolio.core.user.campaign.view;

public interface CampaignPopupFragmentListener {
    void onLinkClicked(String actionLink);
}
