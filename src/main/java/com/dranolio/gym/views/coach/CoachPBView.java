/*
 * Builds one row of a coach day that shows a finished training: a name, a weight line, a time line
 * and a status icon. The static getViewFor picks a private builder from the workout kind held by a
 * CoachDayTraining. Each builder creates a fresh view, sets the name, and fills the details only
 * when a history item is present. Both constructors inflate the layout and bind the four fields
 * before returning, so every setter can rely on those fields.
 */
package com.dranolio.gym.views.coach;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.db.MachineWorkout;
import com.dranolio.gym.db.WorkoutHistoryItem;
import com.dranolio.gym.db.fixed.CoachDayTraining;
import com.dranolio.gym.util.WeightUtils;

public class CoachPBView extends RelativeLayout {

    @Bind(R.id.workoutName)
    protected TextView workoutNameTextView;

    @Bind(R.id.weightText)
    protected TextView weightTextView;

    @Bind(R.id.time)
    protected TextView timeTextView;

    @Bind(R.id.pbIcon)
    protected ImageView pbIcon;


    public CoachPBView(Context context) {
        super(context);
        init();
    }

    public CoachPBView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Binding must come after inflating, because the bound views exist only once view_coach_pb is
     * attached to this layout. The name gets a color state list rather than one color, so its
     * shade is chosen from the text view's state.
     */
    protected void init() {
        inflate(getContext(), R.layout.view_coach_pb, this);
        ButterKnife.bind(this);
        workoutNameTextView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.coach_exercise_text_color));
    }

    public void setWorkoutName(String workoutName) {
        workoutNameTextView.setText(workoutName);
    }

    public void setWeight(int weight) {
        weightTextView.setText(String.valueOf(weight));
    }

    public void setWeight(String weight) {
        weightTextView.setText(weight);
    }

    public void setWeight(float weight) {
        WeightUtils weightUtils = new WeightUtils(getContext());
        weightTextView.setText(weightUtils.formatWeight(weight));
    }

    /**
     * Writes the sum of two weights, not a time, into the time line with caps off. Both Floats are
     * unboxed, so a null throws. For 40.5 and 20, formatWeight receives 60.5.
     */
    public void setTimeTextView(Float weight1, Float weight2) {
        WeightUtils weightUtils = new WeightUtils(getContext());
        timeTextView.setAllCaps(false);
        timeTextView.setText(weightUtils.formatWeight(weight1 + weight2));
    }

    /**
     * Pads each part to two digits: 1 and 5 give 01:05, while 125 minutes still prints in full as
     * 125:05.
     */
    public void setTimeTextView(int minutes, int seconds) {
        timeTextView.setText(String.format("%02d:%02d", minutes, seconds));
    }

    /**
     * Makes a four-way choice over the two flags; the else branch is reached only when both are
     * false.
     */
    public void setWeightStared(boolean isWeightStared, boolean isPersonalBest) {

        if (isWeightStared && !isPersonalBest) {
            pbIcon.setImageResource(R.drawable.star_weight_gray_large);
        } else if (isWeightStared && isPersonalBest) {
            pbIcon.setImageResource(R.drawable.star_pb_weight_gray_large);
        } else if (isPersonalBest && !isWeightStared) {
            pbIcon.setImageResource(R.drawable.pb_weight_gray_large);
        } else {
            pbIcon.setImageResource(R.drawable.weight_gray_large);
        }
    }

    /**
     * Kinds are checked in a fixed order and the first non-null one wins. A training holding both
     * a barbell workout and a machine workout is therefore shown as the barbell one. If no kind is
     * set, a view with nothing set on it is returned.
     */
    public static CoachPBView getViewFor(Context context, CoachDayTraining trainingCoachDay) {

        if (trainingCoachDay.getBarbellWorkout() != null) {
            return getViewForBarbellWorkout(context, trainingCoachDay);
        } else if (trainingCoachDay.getBarbellCouplet() != null) {
            return getViewForBarbellCouplet(context, trainingCoachDay);
        } else if (trainingCoachDay.getExerciseChallenge() != null) {
            return getViewForExerciseChallenge(context, trainingCoachDay);
        } else if (trainingCoachDay.getWarmUpCoolDown() != null) {
            return getViewForWarmUpCoolDown(context, trainingCoachDay);
        } else if (trainingCoachDay.getMachineWorkout() != null) {
            return getViewForRowing(context, trainingCoachDay);
        }
        return new CoachPBView(context);
    }

    /**
     * With a history item, the weight line is hidden and the stored seconds are split into minutes
     * and seconds (150 gives 02:30). The time icon is picked with the starred flag fixed to false,
     * so only the personal-best state can change it.
     */
    private static CoachPBView getViewForRowing(Context context, CoachDayTraining trainingCoachDay) {
        MachineWorkout workoutData = trainingCoachDay.getMachineWorkout();
        CoachPBView coachPBView = new CoachPBView(context);
        coachPBView.setWorkoutName(workoutData.getResolvedName());

        WorkoutHistoryItem workoutHistoryItem = trainingCoachDay.getWorkoutHistoryItem();
        if (workoutHistoryItem != null) {
            coachPBView.weightTextView.setVisibility(View.GONE);
            coachPBView.setTimeTextView(workoutHistoryItem.getTime() / 60, workoutHistoryItem.getTime() % 60);
            coachPBView.setTimeStared(false, workoutHistoryItem.getPersonalBest());

            // The count prefix appears only above one: 3 gives "3x" before the name, while null, 0
            // or 1 keep the plain name.
            if (workoutHistoryItem.getRepetitions() != null && workoutHistoryItem.getRepetitions() > 1) {
                coachPBView.setWorkoutName(String.format("%dx %s",
                        workoutHistoryItem.getRepetitions(), workoutData.getResolvedName()));
            } else {
                coachPBView.setWorkoutName(workoutData.getResolvedName());
            }

        }

        return coachPBView;
    }

    /**
     * Only the name is shown; GONE also removes the three detail views from the layout.
     */
    private static CoachPBView getViewForWarmUpCoolDown(Context context, CoachDayTraining trainingCoachDay) {

        CoachPBView coachPBView;
        coachPBView = new CoachPBView(context);
        coachPBView.setWorkoutName(trainingCoachDay.getWarmUpCoolDown().getResolvedName());
        coachPBView.hideAllDetails();
        return coachPBView;
    }

    private void hideAllDetails() {
        pbIcon.setVisibility(View.GONE);
        weightTextView.setVisibility(View.GONE);
        timeTextView.setVisibility(View.GONE);
    }

    /**
     * The name is set only inside the history branch, so without a history item it stays as
     * inflated. With one, repetitions prefix the name without an "x" (12 gives "12 " then the
     * name), and the weight, time and time icon are all filled.
     */
    private static CoachPBView getViewForExerciseChallenge(Context context, CoachDayTraining trainingCoachDay) {

        ExerciseChallenge workoutData = trainingCoachDay.getExerciseChallenge();
        WorkoutHistoryItem workoutHistoryItem = trainingCoachDay.getWorkoutHistoryItem();
        CoachPBView coachPBView;
        coachPBView = new CoachPBView(context);

        if (trainingCoachDay.getWorkoutHistoryItem() != null) {
            coachPBView.setWorkoutName(String.format("%d %s",
                    workoutHistoryItem.getRepetitions(), workoutData.getResolvedName()));
            coachPBView.setWeight(workoutHistoryItem.getWeightLevel().floatValue());
            coachPBView.setTimeTextView(workoutHistoryItem.getTime() / 60, workoutHistoryItem.getTime() % 60);
            coachPBView.setTimeStared(workoutHistoryItem.getStarred(), workoutHistoryItem.getPersonalBest());
        }

        return coachPBView;
    }

    /**
     * Couplets use the slots differently. The icon comes from the weight set, the time line holds
     * the two exercise weights added together, and the weight line holds a localized repetitions
     * text.
     */
    private static CoachPBView getViewForBarbellCouplet(Context context, CoachDayTraining trainingCoachDay) {

        BarbellCouplet workoutData = trainingCoachDay.getBarbellCouplet();
        WorkoutHistoryItem workoutHistoryItem = trainingCoachDay.getWorkoutHistoryItem();
        CoachPBView coachPBView = new CoachPBView(context);
        coachPBView.setWorkoutName(workoutData.getResolvedName());

        if (workoutHistoryItem != null) {

            coachPBView.setWeightStared(workoutHistoryItem.getStarred(), workoutHistoryItem.getPersonalBest());
            coachPBView.setTimeTextView(workoutHistoryItem.getWeightEx1(), workoutHistoryItem.getWeightEx2());

            // Exactly three work sets picks the rounds-and-sets string, given repetitions and set
            // count. Any other count, or null, picks the reps-only string with repetitions alone.
            if (workoutHistoryItem.getNumberOfWorkSets() != null
                    && workoutHistoryItem.getNumberOfWorkSets() == 3) {
                coachPBView.setWeight(
                        context.getString(R.string.fl_mob_gym_strength_overview_number_rounds_sets,
                                workoutHistoryItem.getRepetitions(),
                                workoutHistoryItem.getNumberOfWorkSets()));
            } else {
                coachPBView.setWeight(context.getString(R.string.fl_mob_gym_strength_overview_rep_selector_reps,
                        workoutHistoryItem.getRepetitions()));
            }
        }

        return coachPBView;
    }

    private void setWeight(Float weightEx1, Float weightEx2) {
        WeightUtils weightUtils = new WeightUtils(getContext());
        weightTextView.setText(weightUtils.formatWeight(weightEx1 + weightEx2));
    }

    /**
     * Shows the weight level, an mm:ss time and the time icon with both flags, then applies the
     * same repeat prefix as machine workouts.
     */
    private static CoachPBView getViewForBarbellWorkout(Context context, CoachDayTraining trainingCoachDay) {

        BarbellWorkout workoutData = trainingCoachDay.getBarbellWorkout();
        CoachPBView coachPBView;
        coachPBView = new CoachPBView(context);
        coachPBView.setWorkoutName(workoutData.getResolvedName());

        WorkoutHistoryItem workoutHistoryItem = trainingCoachDay.getWorkoutHistoryItem();
        if (workoutHistoryItem != null) {
            coachPBView.setWeight(workoutHistoryItem.getWeightLevel().floatValue());
            coachPBView.setTimeTextView(workoutHistoryItem.getTime() / 60, workoutHistoryItem.getTime() % 60);
            coachPBView.setTimeStared(workoutHistoryItem.getStarred(), workoutHistoryItem.getPersonalBest());

            // Repetitions may be null here, as in the rowing branch.
            if (workoutHistoryItem.getRepetitions() != null && workoutHistoryItem.getRepetitions() > 1) {
                coachPBView.setWorkoutName(String.format("%dx %s",
                        workoutHistoryItem.getRepetitions(), workoutData.getResolvedName()));
            } else {
                coachPBView.setWorkoutName(workoutData.getResolvedName());
            }
        }

        return coachPBView;
    }

    /**
     * Time-icon counterpart of setWeightStared with the same four-way choice; only the drawables
     * differ.
     */
    private void setTimeStared(boolean isStared, boolean isPersonalBest) {
        if (isStared && !isPersonalBest) {
            pbIcon.setImageResource(R.drawable.star_pb_gray_large);
        } else if (isStared && isPersonalBest) {
            pbIcon.setImageResource(R.drawable.star_pb_time_gray_large);
        } else if (isPersonalBest && !isStared) {
            pbIcon.setImageResource(R.drawable.pb_time_gray_large);
        } else {
            pbIcon.setImageResource(R.drawable.time_gray_large);
        }
    }
}
