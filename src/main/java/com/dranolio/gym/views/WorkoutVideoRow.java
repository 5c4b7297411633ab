/*
 * A list row for one exercise shows a title, a reps or distance count, an optional weight and
 * each-side label, and a thumbnail that Glide loads from the photo URL. setContent stores that URL
 * in url, and setEnabled reloads the same URL with or without a white overlay, so the thumbnail
 * reflects the last setContent. The ExerciseVideoRow methods switch the download/play icon and
 * progress bar, and a tap on the frame goes to a weakly held WorkoutVideoRowListener. Warm-up
 * exercises use their own setContent, which also lays out either reps or a duration text.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dranolio.gym.R;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.WarmUpExercise;
import com.dranolio.gym.util.WeightUtils;
import com.dranolio.gym.util.transformations.WhiteOverlayTransformation;
import com.dranolio.view.ViewUtils;

import java.lang.ref.WeakReference;

public class WorkoutVideoRow extends LinearLayout implements ExerciseVideoRow {

    /**
     * Callback for taps on the row's frame; it receives the row itself, so one listener can serve
     * many rows.
     */
    public interface WorkoutVideoRowListener {
        void playButtonClicked(ExerciseVideoRow videoRow);
    }

    @Bind(R.id.repetitions) protected TextView repetitionsText;
    @Bind(R.id.title) protected TextView titleText;
    @Bind(R.id.weight) protected TextView weightText;
    @Bind(R.id.videoThumbnail) protected ImageView videoThumbnail;
    @Bind(R.id.downloadPlayButton) protected ImageView downloadPlayButton;
    @Bind(R.id.downloadProgress) protected ProgressBar downloadProgressBar;
    @Bind(R.id.eachSideText) protected TextView eachSideText;
    @Bind(R.id.workoutPart) protected RelativeLayout workoutPartLayout;

    /**
     * Held weakly, so the row does not keep the listener alive; once the listener is collected,
     * taps do nothing.
     */
    private WeakReference<WorkoutVideoRowListener> listener;

    /**
     * Photo URL from the last setContent call, reused by setEnabled to reload the thumbnail.
     */
    private String url;

    public WorkoutVideoRow(Context context) {
        super(context);
        // Only the constructor used from code sets the background; XML inflation leaves it to the
        // layout attributes.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundItems));
        init();
    }

    public WorkoutVideoRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WorkoutVideoRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.view_workout_video_item, this);
        ButterKnife.bind(this);
        // Color state lists let these texts change color when setEnabled toggles each child.
        repetitionsText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.workout_details_text_color));
        titleText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.workout_details_text_color));
        weightText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.workout_details_weight_color));
        eachSideText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.workout_details_weight_color));
    }

    public void setContent(String title, int repetitions) {
        titleText.setText(title);
        repetitionsText.setText(Integer.toString(repetitions));
    }

    public void setContent(Exercise exercise, Fragment fragment) {
        // Reps win over distance. If both are null the count falls back to 0, and because reps are
        // null that case takes the distance path and shows "0m".
        Integer repsOrDistance = exercise.getReps() != null ? exercise.getReps() : exercise.getDistance();
        int totalReps = repsOrDistance != null ? repsOrDistance : 0;

        if (exercise.getReps() != null) {
            setContent(exercise, totalReps, fragment);
        } else {
            setContentDistance(exercise, totalReps, fragment);
        }
    }

    public void setContent(Exercise exercise, Context context) {
        // Same selection as the Fragment overload, but the Glide loads are tied to the given
        // Context.
        Integer repsOrDistance = exercise.getReps() != null ? exercise.getReps() : exercise.getDistance();
        int totalReps = repsOrDistance != null ? repsOrDistance : 0;

        if (exercise.getReps() != null) {
            setContent(exercise, totalReps, context);
        } else {
            setContentDistance(exercise, totalReps, context);
        }
    }

    public void setContent(Exercise exercise, int repetitions, Context context) {
        titleText.setText(exercise.getResolvedName());
        setRepsOrDistance(repetitions);

        url = exercise.getPhotoUrl();

        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(videoThumbnail);
    }

    public void setContentDistance(Exercise exercise, int repetitions, Context context) {
        titleText.setText(exercise.getResolvedName());
        setDistance(repetitions);

        url = exercise.getPhotoUrl();

        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(videoThumbnail);
    }

    public void setContentDistance(Exercise exercise, int repetitions, Fragment fragment) {
        titleText.setText(exercise.getResolvedName());
        setDistance(repetitions);

        url = exercise.getPhotoUrl();

        // Glide.with(fragment) ties the request to the fragment's lifecycle, so the request is
        // paused and cancelled along with the fragment.
        Glide.with(fragment)
                .load(url)
                .asBitmap()
                .into(videoThumbnail);
    }

    private void setDistance(int repetitions) {
        // Distance is always printed in whole meters, so 1500 gives "1500m" without the thousands
        // shortening that setRepsOrDistance applies.
        repetitionsText.setText(String.format("%dm", repetitions));
    }

    public void setContent(Exercise exercise, int repetitions, Fragment fragment) {
        titleText.setText(exercise.getResolvedName());
        setRepsOrDistance(repetitions);

        url = exercise.getPhotoUrl();

        Glide.with(fragment)
                .load(url)
                .asBitmap()
                .into(videoThumbnail);
    }

    public void setWeight(float weightInKg) {
        // A new WeightUtils formats the kilogram value on each call, and the label is made
        // visible; resetWeight hides it again.
        WeightUtils weightUtils = new WeightUtils(getContext());
        weightText.setText(weightUtils.formatWeight(weightInKg));
        weightText.setVisibility(View.VISIBLE);
    }

    public void setRepsOrDistance(int repetitions) {
        // Below 1000 the number is shown as it is; from 1000 it is divided by 1000 and shown with
        // one decimal, so 999 gives "999" and 1500 gives "1.5 k".
        if (repetitions < 1000)
            repetitionsText.setText(String.format("%d", repetitions));
        else
            repetitionsText.setText(String.format("%.1f k", repetitions / 1000.0f));
    }

    @Override
    public void setNeedsDownloadFirst(boolean needsDownload) {
        // Hides the progress bar that setDownloading showed, then shows the download icon when
        // needsDownload is true and the play icon otherwise.
        downloadProgressBar.setVisibility(GONE);
        if (needsDownload) {
            downloadPlayButton.setImageResource(R.drawable.download_video_small);
        } else {
            downloadPlayButton.setImageResource(R.drawable.play_white_large);
        }
        downloadPlayButton.setVisibility(VISIBLE);
    }

    @Override
    public void setDownloading() {
        // The bar is indeterminate because no progress values are given to it here. The button is
        // made INVISIBLE rather than GONE so its space is kept and the layout does not shift.
        downloadProgressBar.setIndeterminate(true);
        downloadPlayButton.setVisibility(INVISIBLE);
        downloadProgressBar.setVisibility(VISIBLE);
    }

    @Override
    public void setDownloadPlayButtonClickListener(WorkoutVideoRowListener listener) {
        // A new wrapper is made on each call and replaces any earlier listener.
        this.listener = new WeakReference<>(listener);
    }

    public void setWorkoutPartClickedListener(OnClickListener listener) {
        workoutPartLayout.setOnClickListener(listener);
    }

    @OnClick(R.id.frameLayout) protected void playButtonClicked() {
        // The checks cover both cases: no listener was ever set, or the listener has already been
        // collected.
        if (listener != null && listener.get() != null) {
            listener.get().playButtonClicked(this);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        repetitionsText.setEnabled(enabled);
        weightText.setEnabled(enabled);
        titleText.setEnabled(enabled);
        eachSideText.setEnabled(enabled);
        // Each text child receives the enabled state so its color state list switches. The
        // thumbnail is reloaded from url, with the white overlay when disabled and plain when
        // enabled, and dontAnimate avoids a fade on every toggle.
        if (!enabled) {
            Glide.with(getContext())
                    .load(url)
                    .asBitmap()
                    .transform(new WhiteOverlayTransformation(getContext()))
                    .dontAnimate()
                    .into(videoThumbnail);
        } else {
            Glide.with(getContext())
                    .load(url)
                    .asBitmap()
                    .dontAnimate()
                    .into(videoThumbnail);
        }
    }

    public CharSequence getRepetitionsTextText() {
        return repetitionsText.getText();
    }

    public CharSequence getWeightTextText() {
        return weightText.getText();
    }

    public CharSequence getTitleTextText() {
        return titleText.getText();
    }

    public void resetWeight() {
        weightText.setVisibility(GONE);
    }

    public void setContent(WarmUpExercise exercise, Context context) {
        // The each-side label is hidden first and shown again only when getEachSide is true, so a
        // null or false flag leaves it hidden.
        eachSideText.setVisibility(GONE);
        titleText.setText(exercise.getResolvedName());

        url = exercise.getPhotoUrl();

        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(videoThumbnail);

        // With reps, the count column is 56 dp wide. Without reps it becomes invisible and shrinks
        // to 8 dp, and the reps-and-duration text goes into the weight label instead.
        if (exercise.getReps() != null) {
            repetitionsText.setVisibility(VISIBLE);
            // The width is changed on the existing layout params, which are then set back so the
            // view lays out again with the new width.
            ViewGroup.LayoutParams layoutParams = repetitionsText.getLayoutParams();
            layoutParams.width = ViewUtils.dpToPx(getContext(), 56);
            repetitionsText.setLayoutParams(layoutParams);
            repetitionsText.setText(Integer.toString(exercise.getReps()));
        } else {
            weightText.setText(context.getString(R.string.cooldown_reps_and_duration_format, exercise.getRepsAndDuration()));
            weightText.setVisibility(VISIBLE);
            repetitionsText.setVisibility(INVISIBLE);
            ViewGroup.LayoutParams layoutParams = repetitionsText.getLayoutParams();
            layoutParams.width = ViewUtils.dpToPx(getContext(), 8);
            repetitionsText.setLayoutParams(layoutParams);
        }

        if (exercise.getEachSide() != null && exercise.getEachSide()) {
            eachSideText.setVisibility(VISIBLE);
        }

        // The download/play icon is shown only when the exercise has a video URL.
        if (exercise.getVideoUrl() == null) {
            downloadPlayButton.setVisibility(GONE);
        } else {
            downloadPlayButton.setVisibility(VISIBLE);
        }
    }
}
