/*
 * Wires the details screen. It binds the next button, header and subline fields, attaches click
 * handlers to the next button and the three detail cells, and resolves the text colour from
 * resources. Each required lookup fails binding when its id is absent.
 */
package com.dranolio.gym.assessment.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class UserDetailsFragment$$ViewBinder<T extends com.dranolio.gym.assessment.fragments.UserDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buttonTextView, "field 'nextButton' and method 'nextButtonClicked'");
    target.nextButton = finder.castView(view, R.id.buttonTextView, "field 'nextButton'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
    // triggers nextButtonClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.nextButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.assessmentHeader, "field 'headerTextView'");
    target.headerTextView = finder.castView(view, R.id.assessmentHeader, "field 'headerTextView'");
    view = finder.findRequiredView(source, R.id.assessmentSubline, "field 'sublineTextView'");
    target.sublineTextView = finder.castView(view, R.id.assessmentSubline, "field 'sublineTextView'");
    // The cells are looked up only to attach listeners; their inner title and detail views are
    // bound separately through ViewHolder.
    view = finder.findRequiredView(source, R.id.birthdayDetailCell, "method 'birthdayCellClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.birthdayCellClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.heightDetailCell, "method 'heightCellClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.heightCellClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.weightDetailCell, "method 'weightCellClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.weightCellClicked();
        }
      });
    // The colour is read through the source's context on each bind and stored as a plain int.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.textColor = res.getColor(R.color.textColor);
  }

  /**
   * Only the view fields are cleared; the click listeners stay on the views and the colour int is
   * left unchanged.
   */
  @Override public void unbind(T target) {
    target.nextButton = null;
    target.headerTextView = null;
    target.sublineTextView = null;
  }
}
