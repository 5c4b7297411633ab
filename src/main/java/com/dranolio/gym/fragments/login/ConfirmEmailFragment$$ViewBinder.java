/*
 * Binds ConfirmEmailFragment to its inflated layout. bind stores three views in the fragment's
 * fields and sets debounced click listeners that call the fragment's change-mail, resend and login
 * handlers. Each lookup uses findRequiredView, so a layout lacking any of the five ids fails at
 * bind time. unbind clears only the stored fields and leaves the listeners on their views.
 */
package com.dranolio.gym.fragments.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class ConfirmEmailFragment$$ViewBinder<T extends ConfirmEmailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bgImageView, "field 'bgImageView'");
    target.bgImageView = (ImageView) finder.castView(view, R.id.bgImageView, "field 'bgImageView'");
    view = finder.findRequiredView(source, R.id.explanationText, "field 'explanationTextView'");
    target.explanationTextView = (TextView) finder.castView(view, R.id.explanationText, "field 'explanationTextView'");
    // One lookup serves both the field and the listener; the description names both uses so a
    // failed lookup reports each of them.
    view = finder.findRequiredView(source, R.id.changeMailButton, "field 'changeMailButton' and method 'changeMailClicked'");
    target.changeMailButton = (Button) finder.castView(view, R.id.changeMailButton, "field 'changeMailButton'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // triggers at most one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeMailClicked();
      }
    });
    // The resend and login views are looked up only to attach listeners and are kept in no field,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.resendText, "method 'resendConfirmationMailClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resendConfirmationMailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.loginButton, "method 'loginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClicked();
      }
    });
  }

  /**
   * Nulls the three view fields so the fragment keeps no references to views from a destroyed
   * layout.
   */
  @Override public void unbind(T target) {
    target.bgImageView = null;
    target.explanationTextView = null;
    target.changeMailButton = null;
  }
}
