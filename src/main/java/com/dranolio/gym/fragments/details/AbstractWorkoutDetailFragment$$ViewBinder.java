/*
 * Looks up the fragment's views by resource id in the source and casts each into its matching
 * field. It also attaches the resume button's click to resumeClicked, and unbind clears those
 * fields again. Required lookups go through findRequiredView. Optional lookups may leave their
 * fields null, and the fragment checks those fields before use.
 */
package com.dranolio.gym.fragments.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class AbstractWorkoutDetailFragment$$ViewBinder<T extends AbstractWorkoutDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // Optional lookups pass null as the description, so a layout without descriptionText leaves
    // descriptionView null instead of failing.
    view = finder.findOptionalView(source, R.id.descriptionText, null);
    target.descriptionView = finder.castView(view, R.id.descriptionText, "field 'descriptionView'");
    view = finder.findRequiredView(source, R.id.nextButton, "field 'nextButton'");
    target.nextButton = finder.castView(view, R.id.nextButton, "field 'nextButton'");
    view = finder.findOptionalView(source, R.id.skipButton, null);
    target.skipButton = finder.castView(view, R.id.skipButton, "field 'skipButton'");
    view = finder.findRequiredView(source, R.id.hoverView, "field 'hoverView'");
    target.hoverView = finder.castView(view, R.id.hoverView, "field 'hoverView'");
    view = finder.findOptionalView(source, R.id.countdown, null);
    target.countdownView = finder.castView(view, R.id.countdown, "field 'countdownView'");
    view = finder.findOptionalView(source, R.id.overallCountdown, null);
    target.overallCountdownView = finder.castView(view, R.id.overallCountdown, "field 'overallCountdownView'");
    view = finder.findRequiredView(source, R.id.detailsExerciseDescription, "field 'hoverExerciseDescriptionText'");
    target.hoverExerciseDescriptionText = finder.castView(view, R.id.detailsExerciseDescription, "field 'hoverExerciseDescriptionText'");
    view = finder.findOptionalView(source, R.id.detailsProgress, null);
    target.progressBar = finder.castView(view, R.id.detailsProgress, "field 'progressBar'");
    view = finder.findOptionalView(source, R.id.finishedAccidentallyOverlay, null);
    target.finishedAccientallyOverlay = finder.castView(view, R.id.finishedAccidentallyOverlay, "field 'finishedAccientallyOverlay'");
    view = finder.findOptionalView(source, R.id.countdownLayout, null);
    target.countdownViewLayout = finder.castView(view, R.id.countdownLayout, "field 'countdownViewLayout'");
    // The resume button gets no field: only its listener is attached, and only when the layout
    // contains the button.
    view = finder.findOptionalView(source, R.id.resumeButton, null);
    if (view != null) {
      // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap calls
      // resumeClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.resumeClicked();
        }
      });
    }
  }

  /**
   * Nulls every bound field so the fragment keeps no views once its view is gone. The resume
   * button's listener is not touched here.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.descriptionView = null;
    target.nextButton = null;
    target.skipButton = null;
    target.hoverView = null;
    target.countdownView = null;
    target.overallCountdownView = null;
    target.hoverExerciseDescriptionText = null;
    target.progressBar = null;
    target.finishedAccientallyOverlay = null;
    target.countdownViewLayout = null;
  }
}
