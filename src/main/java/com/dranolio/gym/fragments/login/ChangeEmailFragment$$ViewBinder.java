/*
 * Connects a ChangeEmailFragment to its layout: it looks up the email field, the change button and
 * the back button, each of which must be present. The first two are stored in the fragment, and
 * the events of all three are wired to the fragment's handlers. Every text change in emailEdit
 * calls emailTextChanged with the current text. The buttons call changeMailClicked and
 * backButtonClicked through DebouncingOnClickListener, which ignores clicks that come in quick
 * succession. unbind clears the two stored views; the back button is never stored, so there is
 * nothing to clear for it.
 */
package com.dranolio.gym.fragments.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class ChangeEmailFragment$$ViewBinder<T extends com.dranolio.gym.fragments.login.ChangeEmailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emailEdit, "field 'emailEdit' and method 'emailTextChanged'");
    target.emailEdit = finder.castView(view, R.id.emailEdit, "field 'emailEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.emailTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.changeMailButton, "field 'changeMailButton' and method 'changeMailClicked'");
    target.changeMailButton = finder.castView(view, R.id.changeMailButton, "field 'changeMailButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeMailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.backButton, "method 'backButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.emailEdit = null;
    target.changeMailButton = null;
  }
}
