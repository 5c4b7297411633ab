/*
 * Binds ForgotPasswordFragment to its inflated layout: it stores the email EditText in the
 * fragment's field and forwards debounced taps on the reset button to resetPasswordClicked; unbind
 * clears the field again.
 */
package com.dranolio.gym.fragments.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class ForgotPasswordFragment$$ViewBinder<T extends ForgotPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, so both views must exist.
    view = finder.findRequiredView(source, R.id.emailEdit, "field 'emailEdit'");
    target.emailEdit = (EditText) finder.castView(view, R.id.emailEdit, "field 'emailEdit'");
    view = finder.findRequiredView(source, R.id.resetPasswordButton, "method 'resetPasswordClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resetPasswordClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.emailEdit = null;
  }
}
