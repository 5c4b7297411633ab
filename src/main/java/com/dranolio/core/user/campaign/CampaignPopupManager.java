/*
 * Fetches campaign popup items for the platform "android" and the configured locale, shows them in
 * a CampaignPopupFragment on the main thread, and reports close and action clicks. showIfNecessary
 * sets the shared isCampaignPopupFetched flag before subscribing and clears it only when the
 * request fails, so after a successful response no later call fetches again. Both click handlers
 * first log a tracking event under CAMPAIGN_POPUP. They then send a "clicked" status for the
 * campaign id through RetrofitCampaignPopupApi.
 */
package com.dranolio.core.user.campaign;

import com.dranolio.core.user.campaign.model.CampaignPopupInformation;
import com.dranolio.core.user.campaign.model.CampaignPopupItem;
import com.dranolio.core.user.campaign.view.CampaignPopupFragment;
import com.dranolio.core.util.LogHelper;
import com.dranolio.core.util.network.ConnectivityUtils;
import com.dranolio.core.util.tracking.Category;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.google.common.collect.ImmutableList;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Observable;

public class CampaignPopupManager {

    private static final String CLICKED = "clicked";

    private final RetrofitCampaignPopupApi retrofitCampaignPopupApi;
    private final DranolioTracking tracking;
    private final String locale;

    /**
     * Stays true after any successful response, empty or not, so this instance does not fetch
     * again. Only an error resets it, and an offline call never sets it.
     */
    private boolean isCampaignPopupFetched = false;

    public CampaignPopupManager(
            RetrofitCampaignPopupApi retrofitCampaignPopupApi,
            DranolioTracking tracking,
            String locale) {
        this.retrofitCampaignPopupApi = retrofitCampaignPopupApi;
        this.tracking = tracking;
        this.locale = locale;
    }

    public void showIfNecessary(RxAppCompatActivity activity) {
        if (!isCampaignPopupAlreadyFetched() && ConnectivityUtils.isOnline(activity)) {
            // Set before the request starts, so a second call while the first is still in flight
            // does not start another request.
            this.isCampaignPopupFetched = true;
            getPopupContent()
                    .compose(activity.bindUntilEvent(com.trello.rxlifecycle.ActivityEvent.DESTROY))
                    .doOnError(new Action1<Throwable>() {
                        @Override public void call(Throwable throwable) {
                            isCampaignPopupFetched = false;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ImmutableList<CampaignPopupItem>>() {
                        @Override public void call(ImmutableList<CampaignPopupItem> response) {
                            // An empty list shows nothing, yet the flag stays set, so an empty
                            // answer is not fetched again.
                            if (!response.isEmpty()) {
                                CampaignPopupFragment.newInstance(response).show(
                                        activity.getSupportFragmentManager(), null);
                            }
                        }
                    }, LogHelper.loggingAction());
        }
    }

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

    private Observable<ImmutableList<CampaignPopupItem>> getPopupContent() {
        return retrofitCampaignPopupApi.getPopupContent("android", this.locale);
    }

    private void updatePopupStatusClicked(int id) {
        // The result is ignored, and any error only reaches LogHelper.loggingAction().
        retrofitCampaignPopupApi.updatePopupStatus(id, CLICKED)
                .subscribe(rx.functions.Actions.empty(), LogHelper.loggingAction());
    }
}
