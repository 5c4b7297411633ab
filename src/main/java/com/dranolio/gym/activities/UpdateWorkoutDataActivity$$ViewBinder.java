/*
 * Connects an UpdateWorkoutDataActivity's progress bar, text and retry button fields to views
 * found by id, and routes retry clicks to retryClicked. unbind clears the fields again.
 */
package com.dranolio.gym.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class UpdateWorkoutDataActivity$$ViewBinder<T extends UpdateWorkoutDataActivity> implements ButterKnife.ViewBinder<T> {
 @Override
 public void bind(ButterKnife.Finder finder, final T target, Object source) {
  View view;
  // findRequiredView fails if no view with this id exists, and the quoted text names the field in
  // that error.
  view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
  target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
  view = finder.findRequiredView(source, R.id.text, "field 'textView'");
  target.textView = finder.castView(view, R.id.text, "field 'textView'");
  view = finder.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'retryClicked'");
  target.retryButton = finder.castView(view, R.id.retry_button, "field 'retryButton'");
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(
     View clicked
   ) {
    target.retryClicked();
  }
 });
}

 @Override
 public void unbind(T target) {
  // Only the fields are cleared; the click listener set in bind stays on the view.
  target.progressBar = null;
  target.textView = null;
  target.retryButton = null;
 }
}
