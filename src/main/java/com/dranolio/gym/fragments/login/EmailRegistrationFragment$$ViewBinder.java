/*
 * Connects the email registration layout to EmailRegistrationFragment. bind looks up six views by
 * id, casts each one to its field type and stores it. It then attaches click handlers to the two
 * buttons, which call the fragment's register methods. Each lookup gets a description of the field
 * or method, so a missing id fails with a message that names it. The ids used here must match the
 * @Bind and @OnClick ids in the fragment.
 */
package com.dranolio.gym.fragments.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

/**
 * T can be any subclass of EmailRegistrationFragment, because the binder only touches the fields
 * and methods declared in that class.
 */
public class EmailRegistrationFragment$$ViewBinder<T extends EmailRegistrationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.registrationHeader, "field 'headerText'");
    target.headerText = (TextView) finder.castView(view, R.id.registrationHeader, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.firstNameEdit, "field 'firstNameEdit'");
    target.firstNameEdit = (EditText) finder.castView(view, R.id.firstNameEdit, "field 'firstNameEdit'");
    view = finder.findRequiredView(source, R.id.lastNameEdit, "field 'lastNameEdit'");
    target.lastNameEdit = (EditText) finder.castView(view, R.id.lastNameEdit, "field 'lastNameEdit'");
    view = finder.findRequiredView(source, R.id.emailEdit, "field 'emailEdit'");
    target.emailEdit = (EditText) finder.castView(view, R.id.emailEdit, "field 'emailEdit'");
    view = finder.findRequiredView(source, R.id.passwordEdit, "field 'passwordEdit'");
    target.passwordEdit = (EditText) finder.castView(view, R.id.passwordEdit, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.genderGroup, "field 'genderGroup'");
    target.genderGroup = (RadioGroup) finder.castView(view, R.id.genderGroup, "field 'genderGroup'");
    // Debounced, so a double tap does not send two registrations.
    view = finder.findRequiredView(source, R.id.registerButton, "method 'registerClicked'");
    // The handler keeps a reference to target, so a click always reaches the fragment instance
    // that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.facebookRegisterButton, "method 'facebookRegisterClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.facebookRegisterClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the six view fields are cleared, and the click listeners stay on the views. Any use of
    // these fields after unbind and before the next bind gets null.
    target.headerText = null;
    target.firstNameEdit = null;
    target.lastNameEdit = null;
    target.emailEdit = null;
    target.passwordEdit = null;
    target.genderGroup = null;
  }
}
