/*
 * A white card of fixed height for one entry of a workout history list. init inflates and binds
 * the layout and gives the card its height, bottom margin and elevation. setContent then fills the
 * name, user, timeframe, detail and result views from a WorkoutHistoryItem. It chooses what the
 * detail and result show by training type and picks the icon through setIcon. setContent also
 * resets the margin and height on every call and raises the height for barbell couplets, so a
 * reused card is resized for its new item.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.db.WorkoutHistoryItem;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.network.services.workouts.TrainingType;
import com.dranolio.gym.util.TimeframeUtils;
import com.dranolio.gym.util.WeightUtils;
import com.dranolio.view.UserAvatarView;
import com.dranolio.view.ViewUtils;

public class WorkoutHistoryItemView extends RelativeLayout {

    @Bind(R.id.workoutName)
    protected TextView workoutName;
    @Bind(R.id.userBadge)
    protected UserAvatarView userAvatarView;
    @Bind(R.id.userName)
    protected TextView userNameText;
    @Bind(R.id.timeframe)
    protected TextView timeframeText;
    @Bind(R.id.detailsView)
    protected TextView detailsView;
    @Bind(R.id.resultView)
    protected TextView resultView;
    @Bind(R.id.resultDetailView)
    protected TextView resultDetailView;
    @Bind(R.id.resultImageView)
    protected ImageView resultImageView;

    /**
     * Created once in init with the view's context; it produces every weight string in setContent.
     */
    private WeightUtils weightUtils;

    public WorkoutHistoryItemView(Context context) {
        super(context);
        init();
    }

    public WorkoutHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Must run before setContent, which needs the bound views and weightUtils.
     */
    private void init() {
        inflate(getContext(), R.layout.view_workout_history, this);
        ButterKnife.bind(this);

        // Null while the view has not yet been added to a parent. The fallback is full width, with
        // a height of 0 that is replaced just below.
        LayoutParams numTrainingParams = (LayoutParams) getLayoutParams();
        if (numTrainingParams == null) {
            numTrainingParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        }
        numTrainingParams.setMargins(0, 0, 0, ViewUtils.dpToPx(getContext(), 10));
        // A fixed card height of 120dp, which setContent may raise to 128dp.
        numTrainingParams.height = ViewUtils.dpToPx(getContext(), 120);
        setLayoutParams(numTrainingParams);

        setBackgroundResource(android.R.color.white);
        weightUtils = new WeightUtils(getContext());
        // setElevation exists only from Lollipop on, so older devices get no elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(ViewUtils.dpToPx(getContext(), 1));
        }
    }

    public void setContent(WorkoutHistoryItem workout, String userName, String userImage, Gender gender) {
        // The repetition count is added only for the three listed types and only when above one.
        // With 3 repetitions and name X, a challenge reads "3 X" and a barbell or machine workout
        // reads "3x X". A null count or a count of 1 shows the plain name.
        if ((workout.getType() == TrainingType.EXERCISE_CHALLENGE || workout.getType() == TrainingType.BARBELL_WORKOUT || workout.getType() == TrainingType.MACHINE_WORKOUT) && workout.getRepetitions() != null && workout.getRepetitions() > 1) {
            if (workout.getType() == TrainingType.EXERCISE_CHALLENGE) {
                workoutName.setText(String.format("%d %s", workout.getRepetitions(), workout.getResolvedName()));
            } else {
                workoutName.setText(String.format("%dx %s", workout.getRepetitions(), workout.getResolvedName()));
            }
        } else {
            workoutName.setText(workout.getResolvedName());
        }
        userAvatarView.setUser(userImage, gender);
        userNameText.setText(userName);
        timeframeText.setText(TimeframeUtils.getHumanizedTimeframe(getContext(), workout.getCreatedAt()));

        // Assumes the current params are margin params, which the RelativeLayout.LayoutParams set
        // in init are. Resetting height to 120dp here stops a couplet's 128dp from carrying over
        // to the next item.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.setMargins(0, 0, 0, ViewUtils.dpToPx(getContext(), 10));
        layoutParams.height = ViewUtils.dpToPx(getContext(), 120);

        switch (workout.getType()) {
            case BARBELL_WORKOUT:
                detailsView.setText(weightUtils.formatWeight(workout.getWeightLevel().floatValue()));
                setIcon(false, workout.getStarred(), workout.getPersonalBest());
                // The time is split into minutes and zero-padded seconds: 125 becomes "2:05".
                resultView.setText(String.format("%d:%02d", workout.getTime() / 60, workout.getTime() % 60));
                resultDetailView.setVisibility(View.GONE);
                break;
            case EXERCISE_CHALLENGE:
                detailsView.setText(weightUtils.formatWeight(workout.getWeightLevel().floatValue()));
                setIcon(false, workout.getStarred(), workout.getPersonalBest());
                resultView.setText(String.format("%d:%02d", workout.getTime() / 60, workout.getTime() % 60));
                resultDetailView.setVisibility(View.GONE);
                break;
            case BARBELL_COUPLET:
                // Exactly three work sets shows the repetitions together with the set count. Any
                // other count, null included, shows only the repetitions.
                if (workout.getNumberOfWorkSets() != null && workout.getNumberOfWorkSets() == 3) {
                    detailsView.setText(getContext().getString(R.string.fl_mob_gym_strength_overview_number_rounds_sets, workout.getRepetitions(), workout.getNumberOfWorkSets()));
                } else {
                    detailsView.setText(getContext().getString(R.string.fl_mob_gym_strength_overview_rep_selector_reps, workout.getRepetitions()));
                }
                setIcon(true, workout.getStarred(), workout.getPersonalBest());
                // Each weight is turned into a number once. The sum and both parts then go through
                // formatWeightWithoutConversion: weights of 40 and 20 give a result built from 60
                // and a detail line built from 40 and 20.
                float primaryWeight = weightUtils.formatWeightNumeric(workout.getWeightEx1());
                float secondaryWeight = weightUtils.formatWeightNumeric(workout.getWeightEx2());
                resultView.setText(weightUtils.formatWeightWithoutConversion(primaryWeight + secondaryWeight));
                resultDetailView.setVisibility(View.VISIBLE);
                resultDetailView.setText(String.format("%s + %s", weightUtils.formatWeightWithoutConversion(primaryWeight), weightUtils.formatWeightWithoutConversion(secondaryWeight)));
                // The extra detail line needs a taller card: 128dp instead of 120dp.
                layoutParams.height = ViewUtils.dpToPx(getContext(), 128);
                break;
            case MACHINE_WORKOUT:
                detailsView.setText("");
                // Machine workouts never show the favourite variant of the icon, whatever
                // getStarred returns.
                setIcon(false, false, workout.getPersonalBest());
                resultView.setText(String.format("%d:%02d", workout.getTime() / 60, workout.getTime() % 60));
                resultDetailView.setVisibility(View.GONE);
                break;
            // Any other type leaves the detail, result and icon views as they were.
            default:
                break;
        }
        // Setting the params again makes the view lay out with the height chosen above.
        setLayoutParams(layoutParams);
    }

    /**
     * barbell picks the weight family of drawables and otherwise the time family. Within each
     * family, each combination of favorite and pb maps to its own drawable, with neither giving
     * the plain one.
     */
    private void setIcon(boolean barbell, boolean favorite, boolean pb) {
        if (barbell) {
            if (favorite && !pb) {
                resultImageView.setImageResource(R.drawable.star_weight_gray_large);
            } else if (favorite && pb) {
                resultImageView.setImageResource(R.drawable.star_pb_weight_gray_large);
            } else if (pb && !favorite) {
                resultImageView.setImageResource(R.drawable.pb_weight_gray_large);
            } else {
                resultImageView.setImageResource(R.drawable.weight_gray_large);
            }
        } else {
            if (favorite && !pb) {
                resultImageView.setImageResource(R.drawable.star_pb_gray_large);
            } else if (favorite && pb) {
                resultImageView.setImageResource(R.drawable.star_pb_time_gray_large);
            } else if (pb && !favorite) {
                resultImageView.setImageResource(R.drawable.pb_time_gray_large);
            } else {
                resultImageView.setImageResource(R.drawable.time_gray_large);
            }
        }
    }


}
