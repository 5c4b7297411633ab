/*
 * Binds the four personal-best views of AbstractPBOverviewView by resource id when
 * ButterKnife.bind runs, and clears them on unbind. findRequiredView fails with an error naming
 * the field if the inflated layout lacks an id, so every subclass layout must contain
 * pbWeightSplit, pbWeight, pbTimeframe and pbIcon.
 */
package com.dranolio.gym.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class AbstractPBOverviewView$$ViewBinder<T extends AbstractPBOverviewView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pbWeightSplit, "field 'mPbWeightSplit'");
    target.mPbWeightSplit = finder.castView(view, R.id.pbWeightSplit, "field 'mPbWeightSplit'");
    view = finder.findRequiredView(source, R.id.pbWeight, "field 'mPBWeightView'");
    target.mPBWeightView = finder.castView(view, R.id.pbWeight, "field 'mPBWeightView'");
    view = finder.findRequiredView(source, R.id.pbTimeframe, "field 'mPBTimeframeView'");
    target.mPBTimeframeView = finder.castView(view, R.id.pbTimeframe, "field 'mPBTimeframeView'");
    view = finder.findRequiredView(source, R.id.pbIcon, "field 'mPBTypeImageView'");
    target.mPBTypeImageView = finder.castView(view, R.id.pbIcon, "field 'mPBTypeImageView'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields releases the view references, so the view setters must not be called
    // after this.
    target.mPbWeightSplit = null;
    target.mPBWeightView = null;
    target.mPBTimeframeView = null;
    target.mPBTypeImageView = null;
  }
}
