/*
 * Draws one day of a coach plan as a step on a vertical timeline: a numbered circle or checkmark,
 * connector lines above and below, and a list of the day's trainings. Callers set the position
 * with setIsFirst, setIsLast or setIsInMiddle, and the state with setActiveItem, setInFuture or
 * setAlreadyCompleted. Content comes from a setData variant, and each training path funnels into
 * the four-argument setData. That method adds a CoachPBView for a completed training and a plain
 * text row otherwise.
 */
package com.dranolio.gym.views.coach;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.db.CoachDay;
import com.dranolio.gym.db.fixed.CoachDayTraining;
import com.dranolio.gym.views.DranolioSansTextView;

public class DayView extends RelativeLayout {

    @Bind(R.id.dayText)
    protected TextView dayText;

    @Bind(R.id.dayStaticLabel)
    protected TextView dayStaticText;

    @Bind(R.id.topLine)
    protected ImageView topLine;

    @Bind(R.id.bottomLine)
    protected ImageView bottomLine;

    @Bind(R.id.dayCircle)
    protected ImageView dayCircle;

    @Bind(R.id.checkmark)
    protected ImageView checkMark;

    @Bind(R.id.exerciseLayout)
    protected LinearLayout exerciseList;

    public DayView(Context context) {
        super(context);
        init();
    }

    public DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.view_day, this);
        ButterKnife.bind(this);
    }

    public void setStepNumber(int weekNumber) {
        dayText.setText(Integer.toString(weekNumber));
    }

    /**
     * INVISIBLE rather than GONE hides the line but keeps the space it takes in the layout.
     */
    public void setIsFirst() {
        topLine.setVisibility(INVISIBLE);
        bottomLine.setVisibility(VISIBLE);
    }

    public void setIsLast() {
        topLine.setVisibility(VISIBLE);
        bottomLine.setVisibility(INVISIBLE);
    }

    public void setIsInMiddle() {
        topLine.setVisibility(VISIBLE);
        bottomLine.setVisibility(VISIBLE);
    }

    public void setTopLineActive(boolean active) {
        topLine.setEnabled(active);
    }

    public void setBottomLineActive(boolean active) {
        bottomLine.setEnabled(active);
    }

    /**
     * Each of the three state setters sets the number, checkmark, list, circle, label and
     * background together, so calling one fully replaces the previous state. Only the active state
     * uses the backgroundItems color.
     */
    public void setActiveItem() {
        dayText.setVisibility(VISIBLE);
        checkMark.setVisibility(GONE);
        exerciseList.setEnabled(true);
        dayCircle.setEnabled(true);
        dayStaticText.setEnabled(true);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundItems));
    }

    public void setInFuture() {
        checkMark.setVisibility(GONE);
        dayText.setVisibility(VISIBLE);
        exerciseList.setEnabled(false);
        dayCircle.setEnabled(false);
        dayStaticText.setEnabled(false);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.overviewBackgroundColor));
    }

    public void setAlreadyCompleted() {
        checkMark.setVisibility(VISIBLE);
        dayText.setVisibility(GONE);
        exerciseList.setEnabled(true);
        dayCircle.setEnabled(true);
        dayStaticText.setEnabled(true);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.overviewBackgroundColor));
    }

    /**
     * Rebuilds the list from the whole day, leaving out warm-up and cool-down trainings. The flag
     * starts true, so the first shown training gets no top margin and every later one does. Rows
     * are added as not active, so unfinished trainings appear disabled.
     */
    public void setData(CoachDay coachDay) {
        exerciseList.removeAllViews();
        boolean skippedFirstElement = true;
        for (CoachDayTraining trainingCoachDay : coachDay.getCoachDayTrainingList()) {
            if (trainingCoachDay.getWarmUpCoolDown() == null) {
                setData(trainingCoachDay, false, false, skippedFirstElement);
                skippedFirstElement = false;
            }
        }
    }

    /**
     * Same as setData(CoachDay) but passes activeItem true, so unfinished trainings are shown
     * enabled.
     */
    public void setDataForActiveDay(CoachDay coachDay) {
        exerciseList.removeAllViews();
        boolean skippedFirstElement = true;
        for (CoachDayTraining trainingCoachDay : coachDay.getCoachDayTrainingList()) {
            if (trainingCoachDay.getWarmUpCoolDown() == null) {
                setData(trainingCoachDay, false, true, skippedFirstElement);
                skippedFirstElement = false;
            }
        }
    }

    public void setStaticDayLabelVisible(boolean isVisible) {

        if (isVisible) {
            dayStaticText.setVisibility(VISIBLE);
        } else {
            dayStaticText.setVisibility(INVISIBLE);
        }
    }

    /**
     * The single-training overloads clear the list first, so each replaces any rows already shown.
     */
    public void setData(CoachDayTraining trainingCoachDay, boolean skipFirstElement) {
        setData(trainingCoachDay, true, false, skipFirstElement);
    }

    public void setDataForActiveSlot(CoachDayTraining trainingCoachDay, boolean skipFirstElement) {
        setData(trainingCoachDay, true, true, skipFirstElement);
    }

    public void setData(CoachDayTraining trainingCoachDay) {
        setData(trainingCoachDay, true, false, false);
    }

    public void setDataForActiveSlot(CoachDayTraining trainingCoachDay) {
        setData(trainingCoachDay, true, true, false);
    }

    /**
     * The completed branch creates new LinearLayout params. The other branch reads the params that
     * addView assigned and casts them to MarginLayoutParams. Either way, p is set on every path
     * before the margin step.
     */
    public void setData(CoachDayTraining trainingCoachDay, boolean clearList, boolean activeItem, boolean skipFirstElement) {
        // adds one training to the exercise list; the top margin is left out when skipFirstElement is set

        if (clearList) {
            exerciseList.removeAllViews();
        }
        ViewGroup.MarginLayoutParams p;

        if (trainingCoachDay.getCompleted()) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.CoachExerciseText);
            CoachPBView coachPBView = CoachPBView.getViewFor(contextThemeWrapper, trainingCoachDay);
            p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            coachPBView.setEnabled(true);
            coachPBView.setLayoutParams(p);
            exerciseList.addView(coachPBView);
        } else {
            // create TextView and add it
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.CoachExerciseText);

            TextView exerciseTextTextView = new DranolioSansTextView(contextThemeWrapper);
            exerciseTextTextView.setText(trainingCoachDay.getResolvedNameOfExercise());
            exerciseTextTextView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.coach_exercise_text_color));
            // this is where you enable and disable coach exercises for things that can't be done
            exerciseTextTextView.setEnabled(trainingCoachDay.getCompleted() || activeItem);
            exerciseList.addView(exerciseTextTextView);
            p = (ViewGroup.MarginLayoutParams) exerciseTextTextView.getLayoutParams();
        }

        if (!skipFirstElement) {
            // The 24 is scaled by scaledDensity, so it follows the font-size setting as well as
            // screen density; at 2.0 it gives 48 pixels. p is the object the row already holds, so
            // the change applies to it.
            p.setMargins(0, Math.round(24 * getResources().getDisplayMetrics().scaledDensity), 0, 0);
        }
    }

    /**
     * Disables the circle, empties the list and clears the number; the lines, checkmark, label and
     * background are left as they were.
     */
    public void reset() {
        dayCircle.setEnabled(false);
        exerciseList.removeAllViews();
        dayText.setText(null);
    }

    /**
     * Replaces the list with one text row. isCompleted only sets the row's enabled state, which
     * the color state list can reflect in its shade.
     */
    public void setData(String text, boolean isCompleted) {
        exerciseList.removeAllViews();
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.CoachExerciseText);
        TextView exerciseTextTextView = new DranolioSansTextView(contextThemeWrapper);
        exerciseTextTextView.setText(text);
        exerciseTextTextView.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.coach_exercise_text_color));
        exerciseTextTextView.setEnabled(isCompleted);
        exerciseList.addView(exerciseTextTextView);
    }
}
