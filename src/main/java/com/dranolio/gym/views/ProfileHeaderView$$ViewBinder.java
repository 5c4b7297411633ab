/*
 * Generated ButterKnife binder for the profile header. bind looks up six required views by id in
 * the source and casts each into its field: the avatar as UserAvatarView and the rest as TextView.
 * Because findRequiredView is used, a layout missing any of these ids fails at bind time instead
 * of leaving a field null. The quoted strings only name the field in those error messages. unbind
 * sets all six fields back to null so the header stops referencing the views.
 */
package com.dranolio.gym.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.view.UserAvatarView;

public class ProfileHeaderView$$ViewBinder<T extends ProfileHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userProfileImage, "field 'userAvatarView'");
    target.userAvatarView = finder.castView(view, R.id.userProfileImage, "field 'userAvatarView'");
    view = finder.findRequiredView(source, R.id.currentLevel, "field 'currentLevelText'");
    target.currentLevelText = finder.castView(view, R.id.currentLevel, "field 'currentLevelText'");
    view = finder.findRequiredView(source, R.id.liftedTons, "field 'tonsText'");
    target.tonsText = finder.castView(view, R.id.liftedTons, "field 'tonsText'");
    view = finder.findRequiredView(source, R.id.trainingsAmount, "field 'completedTrainingsText'");
    target.completedTrainingsText = finder.castView(view, R.id.trainingsAmount, "field 'completedTrainingsText'");
    view = finder.findRequiredView(source, R.id.nameText, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.nameText, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.statusView, "field 'statusText'");
    target.statusText = finder.castView(view, R.id.statusView, "field 'statusText'");
  }

  @Override public void unbind(T target) {
    target.userAvatarView = null;
    target.currentLevelText = null;
    target.tonsText = null;
    target.completedTrainingsText = null;
    target.nameText = null;
    target.statusText = null;
  }
}
