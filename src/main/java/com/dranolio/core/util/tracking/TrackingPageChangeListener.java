package com.dranolio.core.util.tracking;

import android.support.v4.view.ViewPager;

/**
 * The page position is the only format argument for the screen-name resource. In
 * GoogleAnalyticsTracker, for example, a format "Workouts %d" at position 2 sends "Workouts 2".
 */
public class TrackingPageChangeListener implements ViewPager.OnPageChangeListener {

    private final DranolioTracking mTracking;

    private final int mScreenNameResId;

    /**
     * Each new instance reports position 0 once at construction, even if it is never attached to a
     * ViewPager.
     */
    public TrackingPageChangeListener(DranolioTracking tracking, int screenNameResId) {
        mTracking = tracking;
        mScreenNameResId = screenNameResId;
        // Track screen for the first page since onPageSelected is not being triggered when
        // ViewPager is first shown
        mTracking.trackScreen(mScreenNameResId, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // no-op
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // no-op
    }

    @Override
    public void onPageSelected(int position) {
        mTracking.trackScreen(mScreenNameResId, position);
    }
}
