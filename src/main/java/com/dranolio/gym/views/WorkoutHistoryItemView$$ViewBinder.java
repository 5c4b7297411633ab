/*
 * Connects the eight child views of a WorkoutHistoryItemView to its fields. bind looks up each id
 * in the source, casts the view to the field's type and assigns it. A missing view or a view of
 * the wrong type fails with the field's description. Field names don't always match the ids:
 * userBadge feeds userAvatarView, userName feeds userNameText, and timeframe feeds timeframeText.
 * unbind nulls every field so the target holds no views afterward.
 */
package com.dranolio.gym.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.view.UserAvatarView;

public class WorkoutHistoryItemView$$ViewBinder<T extends com.dranolio.gym.views.WorkoutHistoryItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.workoutName, "field 'workoutName'");
    target.workoutName = (TextView) finder.castView(view, R.id.workoutName, "field 'workoutName'");
    view = finder.findRequiredView(source, R.id.userBadge, "field 'userAvatarView'");
    // The view under this id must be a UserAvatarView, or the cast fails.
    target.userAvatarView = (UserAvatarView) finder.castView(view, R.id.userBadge, "field 'userAvatarView'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userNameText'");
    target.userNameText = (TextView) finder.castView(view, R.id.userName, "field 'userNameText'");
    view = finder.findRequiredView(source, R.id.timeframe, "field 'timeframeText'");
    target.timeframeText = (TextView) finder.castView(view, R.id.timeframe, "field 'timeframeText'");
    view = finder.findRequiredView(source, R.id.detailsView, "field 'detailsView'");
    target.detailsView = (TextView) finder.castView(view, R.id.detailsView, "field 'detailsView'");
    view = finder.findRequiredView(source, R.id.resultView, "field 'resultView'");
    target.resultView = (TextView) finder.castView(view, R.id.resultView, "field 'resultView'");
    view = finder.findRequiredView(source, R.id.resultDetailView, "field 'resultDetailView'");
    target.resultDetailView = (TextView) finder.castView(view, R.id.resultDetailView, "field 'resultDetailView'");
    view = finder.findRequiredView(source, R.id.resultImageView, "field 'resultImageView'");
    target.resultImageView = (ImageView) finder.castView(view, R.id.resultImageView, "field 'resultImageView'");
  }

  /**
   * Clears the same fields that bind assigns, so any field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.workoutName = null;
    target.userAvatarView = null;
    target.userNameText = null;
    target.timeframeText = null;
    target.detailsView = null;
    target.resultView = null;
    target.resultDetailView = null;
    target.resultImageView = null;
  }
}
