package com.dranolio.core.user.campaign;

import com.dranolio.core.user.campaign.model.CampaignPopupInformation;
import com.dranolio.core.user.campaign.model.CampaignPopupItem;
import com.dranolio.core.user.campaign.view.CampaignPopupFragment;
import com.dranolio.core.util.LogHelper;
import com.dranolio.core.util.network.ConnectivityUtils;
import com.dranolio.core.util.tracking.Category;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.google.a.b.o;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.a.b.a_2;
import rx.c.b_2;
import rx.c_2;

/**
 * Fetches the campaign popup for the current locale and reports clicks on it back to the backend.
 */
public class CampaignPopupManager {

    private static final String CLICKED = "clicked";

    private final RetrofitCampaignPopupApi retrofitCampaignPopupApi;
    private final DranolioTracking tracking;
    private final String locale;

    private boolean isCampaignPopupFetched = false;

    public CampaignPopupManager(
            RetrofitCampaignPopupApi retrofitCampaignPopupApi,
            DranolioTracking tracking,
            String locale) {
        this.retrofitCampaignPopupApi = retrofitCampaignPopupApi;
        this.tracking = tracking;
        this.locale = locale;
    }

    /**
     * Does nothing when offline or already fetched. The flag is set before the request, so
     * repeated calls while it runs start no second request. It stays set after a success, even an
     * empty one.
     */
    public void showIfNecessary(RxAppCompatActivity activity) {
        if (!isCampaignPopupAlreadyFetched() && ConnectivityUtils.isOnline(activity)) {
            this.isCampaignPopupFetched = true;
            // Bound to the activity until DESTROY so the popup is not shown on a destroyed
            // activity.
            getPopupContent()
                    .a(activity.bindUntilEvent(com.trello.rxlifecycle.a_2.DESTROY))
                    .a(new b_2<Throwable>() {
                        @Override public void call(Throwable throwable) {
                            // A failed request clears the flag, so a later call may try again.
                            isCampaignPopupFetched = false;
                        }
                    })
                    .a(a_2.a())
                    .a(new b_2<o<CampaignPopupItem>>() {
                        @Override public void call(o<CampaignPopupItem> response) {
                            // An empty response shows nothing, and the flag stays set.
                            if (!response.isEmpty()) {
                                CampaignPopupFragment.newInstance(response).show(
                                        activity.getSupportFragmentManager(), null);
                            }
                        }
                    }, LogHelper.loggingAction());
        }
    }

    /**
     * Closing and acting on the popup both send the same "clicked" status.
     */
    public void onCloseClicked(CampaignPopupItem item) {
        tracking.trackEvent(com.dranolio.core.util.tracking.Category.CAMPAIGN_POPUP,
                item.getCloseButtonTrackingEvent());
        updatePopupStatusClicked(item.getId());
    }

    public void onActionClicked(CampaignPopupInformation.Link link,
            final int campaignId) {
        tracking.trackEvent(com.dranolio.core.util.tracking.Category.CAMPAIGN_POPUP,
                link.trackingEvent());
        updatePopupStatusClicked(campaignId);
    }

    private boolean isCampaignPopupAlreadyFetched() {
        return isCampaignPopupFetched;
    }

    private c_2<o<CampaignPopupItem>> getPopupContent() {
        return retrofitCampaignPopupApi.getPopupContent("android", this.locale);
    }

    /**
     * The result is ignored and failures only reach the logging action.
     */
    private void updatePopupStatusClicked(int id) {
        retrofitCampaignPopupApi.updatePopupStatus(id, CLICKED)
                .a(rx.c.c_2.a(), LogHelper.loggingAction());
    }
}
