/*
 * Generated binder that first lets the parent binder fill the inherited views, then binds
 * pbVersion into mPBVersion. unbind likewise calls the parent before clearing its own field.
 */
package com.dranolio.gym.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class PBBarbelCoupletOverviewView$$ViewBinder<T extends PBBarbelCoupletOverviewView> extends AbstractPBOverviewView$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pbVersion, "field 'mPBVersion'");
    target.mPBVersion = finder.castView(view, R.id.pbVersion, "field 'mPBVersion'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPBVersion = null;
  }
}
