/*
 * Looks up each view of AnalyzeFragment's inflated layout by resource id, casts it to the type of
 * its field, and stores it on the target. It also routes clicks on the coach plan button to
 * viewFirstWorkout. bind must run after the layout exists, because each lookup is required and
 * throws when the id is absent. unbind clears the same eight fields so the fragment keeps no views
 * after its layout is gone.
 */
package com.dranolio.gym.assessment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

// Generated code from Butter Knife. Do not modify!
public class AnalyzeFragment$$ViewBinder<T extends com.dranolio.gym.assessment.AnalyzeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the target field and appears only in the error raised when the
    // view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.transparentPart, "field 'transparentPart'");
    target.transparentPart = finder.castView(view, R.id.transparentPart, "field 'transparentPart'");
    view = finder.findRequiredView(source, R.id.lastSeparator, "field 'lastSeparator'");
    target.lastSeparator = finder.castView(view, R.id.lastSeparator, "field 'lastSeparator'");
    // The laserOverlay id fills the field named linearLayout, so the id and the field name differ
    // here.
    view = finder.findRequiredView(source, R.id.laserOverlay, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.laserOverlay, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.linearLayoutContainer, "field 'linearLayoutContainer'");
    target.linearLayoutContainer = finder.castView(view, R.id.linearLayoutContainer, "field 'linearLayoutContainer'");
    // This lookup serves both the field and the click binding, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.viewCoachPlanButton, "field 'viewCoachPlanButton' and method 'viewFirstWorkout'");
    target.viewCoachPlanButton = finder.castView(view, R.id.viewCoachPlanButton, "field 'viewCoachPlanButton'");
    // The debouncing listener ignores rapid repeat taps, so one burst of taps runs
    // viewFirstWorkout once instead of starting several activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewFirstWorkout();
      }
    });
    view = finder.findRequiredView(source, R.id.assessmentHeader, "field 'analyzeHeading'");
    target.analyzeHeading = finder.castView(view, R.id.assessmentHeader, "field 'analyzeHeading'");
    view = finder.findRequiredView(source, R.id.assessmentSubline, "field 'analyzeSubline'");
    target.analyzeSubline = finder.castView(view, R.id.assessmentSubline, "field 'analyzeSubline'");
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootLayout, "field 'rootView'");
  }

  @Override
  public void unbind(final T target) {
    // Nulling every bound field drops the references to views so they can be garbage collected.
    // Touching any of these fields after unbind gives a NullPointerException.
    target.transparentPart = null;
    target.lastSeparator = null;
    target.linearLayout = null;
    target.linearLayoutContainer = null;
    target.viewCoachPlanButton = null;
    target.analyzeHeading = null;
    target.analyzeSubline = null;
    target.rootView = null;
  }
}
