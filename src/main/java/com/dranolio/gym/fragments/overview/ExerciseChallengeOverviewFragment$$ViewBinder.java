/*
 * Binds the overview fragment's layout views to its fields and attaches click handlers to four of
 * them, then clears those fields on unbind. bind must run on an inflated layout: each lookup goes
 * through findRequiredView and castView, and the description string names the field to report if
 * the view is absent or has the wrong type. unbind nulls the same ten fields that bind sets, so
 * the fragment must not touch them after unbinding.
 */
package com.dranolio.gym.fragments.overview;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;
import com.dranolio.gym.views.PBExerciseChallengeOverviewView;
import com.dranolio.gym.views.PointsView;
import com.dranolio.gym.views.WorkoutDetailView;

public class ExerciseChallengeOverviewFragment$$ViewBinder<T extends ExerciseChallengeOverviewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are resolved in layout order, and each clickable view gets its field and its listener
   * from the same lookup, so both refer to one view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pbOverview, "field 'mPbOverviewView'");
    target.mPbOverviewView = finder.<PBExerciseChallengeOverviewView>castView(view, R.id.pbOverview, "field 'mPbOverviewView'");
    view = finder.findRequiredView(source, R.id.points, "field 'mPointView'");
    target.mPointView = finder.<PointsView>castView(view, R.id.points, "field 'mPointView'");
    view = finder.findRequiredView(source, R.id.weightLevel, "field 'mWeightLevelDetail' and method 'weightLevelClicked'");
    target.mWeightLevelDetail = finder.<WorkoutDetailView>castView(view, R.id.weightLevel, "field 'mWeightLevelDetail'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on the weight
    // row opens the selection dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.weightLevelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.focus, "field 'mFocusDetail'");
    target.mFocusDetail = finder.<WorkoutDetailView>castView(view, R.id.focus, "field 'mFocusDetail'");
    view = finder.findRequiredView(source, R.id.reps, "field 'mRepsDetail' and method 'repsClicked'");
    target.mRepsDetail = finder.<WorkoutDetailView>castView(view, R.id.reps, "field 'mRepsDetail'");
    // The fragment replaces this listener with null when a coach variant fixes the volume, which
    // leaves the reps row not clickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.repsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.videoThumbnail, "field 'videoThumbnail'");
    target.videoThumbnail = finder.<ImageView>castView(view, R.id.videoThumbnail, "field 'videoThumbnail'");
    view = finder.findRequiredView(source, R.id.downloadPlayButton, "field 'downloadPlayButton'");
    target.downloadPlayButton = finder.<ImageView>castView(view, R.id.downloadPlayButton, "field 'downloadPlayButton'");
    view = finder.findRequiredView(source, R.id.downloadProgress, "field 'downloadProgressBar'");
    target.downloadProgressBar = finder.<ProgressBar>castView(view, R.id.downloadProgress, "field 'downloadProgressBar'");
    view = finder.findRequiredView(source, R.id.startWorkoutButton, "field 'startButton' and method 'startWorkoutClicked'");
    target.startButton = finder.<Button>castView(view, R.id.startWorkoutButton, "field 'startButton'");
    // Starting the workout goes through the fragment's equipment reminder before the detail screen
    // opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.startWorkoutClicked();
      }
    });
    // Clicking the video frame either plays the video or starts its download, depending on the
    // current download state.
    view = finder.findRequiredView(source, R.id.videoFrame, "field 'videoFrameLayout' and method 'startDownloadPlayback'");
    target.videoFrameLayout = finder.<FrameLayout>castView(view, R.id.videoFrame, "field 'videoFrameLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.startDownloadPlayback();
      }
    });
  }

  /**
   * Only the view fields are cleared; the listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mPbOverviewView = null;
    target.mPointView = null;
    target.mWeightLevelDetail = null;
    target.mFocusDetail = null;
    target.mRepsDetail = null;
    target.videoThumbnail = null;
    target.downloadPlayButton = null;
    target.downloadProgressBar = null;
    target.startButton = null;
    target.videoFrameLayout = null;
  }
}
