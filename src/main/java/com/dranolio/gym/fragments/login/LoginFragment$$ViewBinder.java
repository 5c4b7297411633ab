/*
 * Connects LoginFragment to its inflated layout. The email and password EditTexts go into the
 * fragment's fields, and debounced taps on the login button, the Facebook button and the
 * forgot-password text are forwarded to the matching fragment methods. Each view is required, so a
 * layout without one of these ids fails at bind time.
 */
package com.dranolio.gym.fragments.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emailEdit, "field 'emailEdit'");
    target.emailEdit = (EditText) finder.castView(view, R.id.emailEdit, "field 'emailEdit'");
    view = finder.findRequiredView(source, R.id.passwordEdit, "field 'passwordEdit'");
    target.passwordEdit = (EditText) finder.castView(view, R.id.passwordEdit, "field 'passwordEdit'");
    // Debounced, so a double tap does not send two login requests.
    view = finder.findRequiredView(source, R.id.loginButton, "method 'loginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClicked();
      }
    });
    // The same debouncing applies to the Facebook and forgot-password taps, so a quick double tap
    // triggers the handler once.
    view = finder.findRequiredView(source, R.id.facebookLoginButton, "method 'facebookLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.facebookLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.forgotPasswordText, "method 'forgotPasswordClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgotPasswordClicked();
      }
    });
  }

  /**
   * Only the two text fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.emailEdit = null;
    target.passwordEdit = null;
  }
}
