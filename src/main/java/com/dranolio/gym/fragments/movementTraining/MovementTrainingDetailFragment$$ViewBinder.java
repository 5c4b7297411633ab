/*
 * Links the detail fragment's annotated fields and click handler to views in its inflated layout.
 * bind looks up each id in the source view and casts the result to the field's type. It then wires
 * the next button to onNextClick. unbind clears the view fields so the fragment no longer holds
 * the old view tree after it is torn down.
 */
package com.dranolio.gym.fragments.movementTraining;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class MovementTrainingDetailFragment$$ViewBinder<T extends com.dranolio.gym.fragments.movementTraining.MovementTrainingDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Through ButterKnife's finder, findRequiredView fails when the id is not in the layout,
        // and the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.movement_training_detail_image, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.movement_training_detail_image, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.movement_training_detail_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.movement_training_detail_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.movement_training_detail_bulletpoints, "field 'mContentText'");
        target.mContentText = finder.castView(view, R.id.movement_training_detail_bulletpoints, "field 'mContentText'");
        view = finder.findRequiredView(source, R.id.movement_training_detail, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.movement_training_detail, "field 'mTextView'");
        view = finder.findRequiredView(source, R.id.movement_training_detail_next_button, "method 'onNextClick'");
        // The debouncing listener drops clicks that come in quick succession. This keeps
        // onNextClick from popping the back stack twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View clickedView
            ) {
                target.onNextClick();
            }
        });
    }

    /**
     * Only the four view fields are reset here. The listener set on the next button stays attached
     * to that button view.
     */
    @Override public void unbind(T target) {
        target.mImageView = null;
        target.mTitle = null;
        target.mContentText = null;
        target.mTextView = null;
    }
}
