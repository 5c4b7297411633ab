/*
 * Attaches debounced click listeners to the login and register buttons of LoginStartFragment's
 * layout, forwarding taps to loginClicked and registerClicked.
 */
package com.dranolio.gym.fragments.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

/**
 * Binds only the two click handlers; the fragment keeps no view fields.
 */
public class LoginStartFragment$$ViewBinder<T extends LoginStartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks the id, so both buttons must exist.
    view = finder.findRequiredView(source, R.id.loginButton, "method 'loginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.registerButton, "method 'registerClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registerClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
