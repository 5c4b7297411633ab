/*
 * Binds one detail cell's title and detail text views onto a ViewHolder and clears both on unbind.
 * It searches only inside the cell view it is given, which lets the three cells share the same
 * child ids.
 */
package com.dranolio.gym.assessment.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class UserDetailsFragment$ViewHolder$$ViewBinder<T extends com.dranolio.gym.assessment.fragments.UserDetailsFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detailTextView'");
    target.detailTextView = finder.castView(view, R.id.detail, "field 'detailTextView'");
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.detailTextView = null;
  }
}
