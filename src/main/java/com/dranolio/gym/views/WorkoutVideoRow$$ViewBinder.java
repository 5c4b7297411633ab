/*
 * Binds the eight child views of a WorkoutVideoRow: its texts, thumbnail, download/play icon,
 * progress bar, each-side label and workout-part layout. It also sends clicks on the frameLayout
 * view to the row's playButtonClicked method. Any missing or wrongly typed view throws with the
 * field's description.
 */
package com.dranolio.gym.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class WorkoutVideoRow$$ViewBinder<T extends com.dranolio.gym.views.WorkoutVideoRow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.repetitions, "field 'repetitionsText'");
    target.repetitionsText = finder.castView(view, R.id.repetitions, "field 'repetitionsText'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.weight, "field 'weightText'");
    target.weightText = finder.castView(view, R.id.weight, "field 'weightText'");
    view = finder.findRequiredView(source, R.id.videoThumbnail, "field 'videoThumbnail'");
    target.videoThumbnail = finder.castView(view, R.id.videoThumbnail, "field 'videoThumbnail'");
    view = finder.findRequiredView(source, R.id.downloadPlayButton, "field 'downloadPlayButton'");
    target.downloadPlayButton = finder.castView(view, R.id.downloadPlayButton, "field 'downloadPlayButton'");
    view = finder.findRequiredView(source, R.id.downloadProgress, "field 'downloadProgressBar'");
    target.downloadProgressBar = finder.castView(view, R.id.downloadProgress, "field 'downloadProgressBar'");
    view = finder.findRequiredView(source, R.id.eachSideText, "field 'eachSideText'");
    target.eachSideText = finder.castView(view, R.id.eachSideText, "field 'eachSideText'");
    view = finder.findRequiredView(source, R.id.workoutPart, "field 'workoutPartLayout'");
    target.workoutPartLayout = finder.castView(view, R.id.workoutPart, "field 'workoutPartLayout'");
    // The frameLayout view is looked up only to attach the click listener and is not stored in a
    // field.
    view = finder.findRequiredView(source, R.id.frameLayout, "method 'playButtonClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.playButtonClicked();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener on the frameLayout view stays attached.
   */
  @Override public void unbind(T target) {
    target.repetitionsText = null;
    target.titleText = null;
    target.weightText = null;
    target.videoThumbnail = null;
    target.downloadPlayButton = null;
    target.downloadProgressBar = null;
    target.eachSideText = null;
    target.workoutPartLayout = null;
  }
}
