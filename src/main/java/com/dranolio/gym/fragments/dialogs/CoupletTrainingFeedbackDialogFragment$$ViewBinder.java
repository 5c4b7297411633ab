/*
 * Looks up the eight views of the couplet rating layout, casts each to its field type and stores
 * it on CoupletTrainingFeedbackDialogFragment; unbind clears them again. The fragment calls bind
 * through ButterKnife right after inflating the layout, before it injects arguments and fills the
 * views.
 */
package com.dranolio.gym.fragments.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.view.DranolioSeekBar;

public class CoupletTrainingFeedbackDialogFragment$$ViewBinder<T extends CoupletTrainingFeedbackDialogFragment>
    implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        // Every id here is required, even for the second exercise's views that single-exercise
        // dialogs hide, so the layout must contain all of them; a missing id throws with the field
        // name in the message.
        view = finder.findRequiredView(source, R.id.couplet1Name, "field 'exerciseName1Text'");
        target.exerciseName1Text = (TextView)finder.castView(view, R.id.couplet1Name, "field 'exerciseName1Text'");
        view = finder.findRequiredView(source, R.id.couplet2Name, "field 'exerciseName2Text'");
        target.exerciseName2Text = (TextView)finder.castView(view, R.id.couplet2Name, "field 'exerciseName2Text'");
        // These are cast to TextView, so the views carrying the description ids must be text
        // views.
        view = finder.findRequiredView(source, R.id.descriptionSeekbar1, "field 'description1Text'");
        target.description1Text = (TextView)finder.castView(view, R.id.descriptionSeekbar1, "field 'description1Text'");
        view = finder.findRequiredView(source, R.id.descriptionSeekbar2, "field 'description2Text'");
        target.description2Text = (TextView)finder.castView(view, R.id.descriptionSeekbar2, "field 'description2Text'");
        view = finder.findRequiredView(source, R.id.seekbarCouplet1, "field 'seekBar1'");
        // The cast targets DranolioSeekBar. A plain SeekBar in the layout fails here, with the
        // field name in the message.
        target.seekBar1 = (DranolioSeekBar)finder.castView(view, R.id.seekbarCouplet1, "field 'seekBar1'");
        view = finder.findRequiredView(source, R.id.seekbarCouplet2, "field 'seekBar2'");
        target.seekBar2 = (DranolioSeekBar)finder.castView(view, R.id.seekbarCouplet2, "field 'seekBar2'");
        // This frame is hidden together with the second seekbar row when there is no second
        // exercise.
        view = finder.findRequiredView(source, R.id.scaleFrameLayout2, "field 'scaleFrameLayout2'");
        target.scaleFrameLayout2 = (FrameLayout)finder.castView(view, R.id.scaleFrameLayout2, "field 'scaleFrameLayout2'");
        view = finder.findRequiredView(source, R.id.questionTextView, "field 'questionTextView'");
        target.questionTextView = (TextView)finder.castView(view, R.id.questionTextView, "field 'questionTextView'");
    }

    @Override
    public void unbind(T target)
    {
        // Clearing releases the fragment's references to the inflated views.
        target.exerciseName1Text = null;
        target.exerciseName2Text = null;
        target.description1Text = null;
        target.description2Text = null;
        target.seekBar1 = null;
        target.seekBar2 = null;
        target.scaleFrameLayout2 = null;
        target.questionTextView = null;
    }
}
