/*
 * Binds the fragment's header views and click handlers from its inflated layout through
 * ButterKnife, on top of the parent detail binder. bind runs super.bind first, then looks up each
 * required view by id, fails if it is absent, casts it to its widget type and stores it on the
 * target. unbind calls super.unbind and then nulls the same four fields.
 */
package com.dranolio.gym.fragments.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class WarmUpCoolDownFragment$$ViewBinder<T extends com.dranolio.gym.fragments.details.WarmUpCoolDownFragment> extends com.dranolio.gym.fragments.details.AbstractWorkoutDetailFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.videoThumbnail, "field 'videoThumbnail'");
    target.videoThumbnail = finder.<ImageView>castView(view, R.id.videoThumbnail, "field 'videoThumbnail'");
    // This button is stored as a field and also wired to startDownloadPlayback; ButterKnife's
    // debouncing listener filters quick repeat taps.
    view = finder.findRequiredView(source, R.id.downloadPlayButton, "field 'downloadPlayButton' and method 'startDownloadPlayback'");
    target.downloadPlayButton = finder.<ImageView>castView(view, R.id.downloadPlayButton, "field 'downloadPlayButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startDownloadPlayback();
        }
      });
    // The layout ids differ from the field names: downloadProgress fills downloadProgressBar and
    // headerArea fills videoThumbnailContainer, matching the fragment's @Bind annotations.
    view = finder.findRequiredView(source, R.id.downloadProgress, "field 'downloadProgressBar'");
    target.downloadProgressBar = finder.<ProgressBar>castView(view, R.id.downloadProgress, "field 'downloadProgressBar'");
    view = finder.findRequiredView(source, R.id.headerArea, "field 'videoThumbnailContainer'");
    target.videoThumbnailContainer = finder.<FrameLayout>castView(view, R.id.headerArea, "field 'videoThumbnailContainer'");
    // For nextButton this binder only attaches the exerciseFinished handler and sets no field.
    view = finder.findRequiredView(source, R.id.nextButton, "method 'exerciseFinished'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.exerciseFinished();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.videoThumbnail = null;
    target.downloadPlayButton = null;
    target.downloadProgressBar = null;
    target.videoThumbnailContainer = null;
  }
}
