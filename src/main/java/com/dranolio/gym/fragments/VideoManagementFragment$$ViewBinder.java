/*
 * Binds the recycler view field and the two bulk-action buttons of the video management layout.
 * Taps are debounced and forwarded to onDownloadAllButtonClick and onDeleteAllButtonClick. unbind
 * clears only recyclerView, the single reference held in a field.
 */
package com.dranolio.gym.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class VideoManagementFragment$$ViewBinder<T extends VideoManagementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // castView converts the found view to the field's declared type, RecyclerView.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.downloadAllButton, "method 'onDownloadAllButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDownloadAllButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.deleteAllButton, "method 'onDeleteAllButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeleteAllButtonClick();
      }
    });
  }

  /**
   * The button listeners are left in place, and only the stored reference is dropped.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
