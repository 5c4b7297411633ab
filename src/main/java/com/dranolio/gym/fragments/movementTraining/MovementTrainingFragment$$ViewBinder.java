/*
 * Binds the list fragment's recyclerView field to the view with id recyclerView, and clears it
 * again on unbind.
 */
package com.dranolio.gym.fragments.movementTraining;

import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class MovementTrainingFragment$$ViewBinder<T extends com.dranolio.gym.fragments.movementTraining.MovementTrainingFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        // The view is required, so a layout without this id makes binding fail.
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
    }
}
