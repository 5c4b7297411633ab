/*
 * Draws a bar chart of a workout's exercises. setData scales each exercise by the largest value of
 * the metric that the workout type selects, with PAUSE markers in between, and repeats each
 * round's points for its reps. It also counts bars, pauses and groups in fields that onDraw uses
 * to size every gap. onDraw lays the groups out left to right across a strip graphWidth pixels
 * wide, centred in the view. Nothing is drawn, scale lines included, until setData has produced at
 * least one group.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dranolio.gym.R;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.Round;
import com.dranolio.gym.db.enums.WorkoutType;

import java.util.ArrayList;
import java.util.List;

public class WorkoutOverviewGraphView extends View {

    /**
     * Points equal to this value are gaps rather than bars; being negative, it is distinct from
     * any height computed from non-negative values.
     */
    private static final float PAUSE = -23;
    private static final float maxHeightFactor = 1.0f;

    /**
     * Width of the drawn strip in pixels, read from the graphWidth dimension in every constructor.
     */
    final float graphWidth;

    Paint barPaint;
    private Paint horizontalLinePaint;
    private List<List<Float>> dataPoints;

    /**
     * Filled by setData and read by onDraw to split graphWidth: roundCount counts groups,
     * including the rest groups between rounds.
     */
    private int roundCount;
    private int exercises;
    private int pauses;

    public WorkoutOverviewGraphView(Context context) {
        super(context);
        graphWidth = context.getResources().getDimensionPixelSize(R.dimen.graphWidth);
        init();
    }

    public WorkoutOverviewGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        graphWidth = context.getResources().getDimensionPixelSize(R.dimen.graphWidth);
        init();
    }

    public WorkoutOverviewGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        graphWidth = context.getResources().getDimensionPixelSize(R.dimen.graphWidth);
        init();
    }

    protected void init() {
        barPaint = new Paint();
        barPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));

        horizontalLinePaint = new Paint();
        horizontalLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.graphScaleColor));

        if (isInEditMode()) {
            dataPoints = new ArrayList<>();
        }
    }

    /**
     * Running maximum of each metric; each helper returns previousValue when the new exercise is
     * not larger.
     */
    protected static int getMaxDistance(Exercise exercise, int previousValue) {
        return Math.max(previousValue, Math.round(exercise.getDistance()));
    }

    /**
     * Uses ideal time times the efficiency factor, rounded, which is the same value setData plots:
     * 60 at 0.8 gives 48.
     */
    protected static int getMaxTime(Exercise exercise, int previousValue) {
        return Math.max(previousValue, Math.round(exercise.getIdealTime() * exercise.getEfficiencyFactor()));
    }

    protected static int getMaxReps(Exercise exercise, int previousValue) {
        return Math.max(previousValue, exercise.getReps());
    }

    public void setData(List<Round> rounds, WorkoutType type) {
        exercises = 0;
        roundCount = 0;
        pauses = 0;
        // Stays 0 if every value is 0 or the type matches no case, and the division below then
        // gives NaN heights.
        int maximumValue = 0;

        // This first pass only finds the maximum, so the second pass can scale every bar into the
        // range 0 to 1.
        for (int i = 0; i < rounds.size(); i++) {
            Round round = rounds.get(i);
            for (int j = 0; j < round.getExerciseList().size(); j++) {
                Exercise exercise = round.getExerciseList().get(j);
                switch (type) {
                    case CARDIO:
                        maximumValue = getMaxDistance(exercise, maximumValue);
                        break;
                    case MIXED:
                        maximumValue = getMaxTime(exercise, maximumValue);
                        break;
                    case STRENGTH:
                        maximumValue = getMaxReps(exercise, maximumValue);
                        break;
                    default:
                        break;
                }
            }
        }

        dataPoints = new ArrayList<>();

        for (int i = 0; i < rounds.size(); i++) {
            Round round = rounds.get(i);
            List<Float> singleRoundPoints = new ArrayList<>(round.getExerciseList().size());

            boolean hasRest = false;
            for (int j = 0; j < round.getExerciseList().size(); j++) {
                Exercise exercise = round.getExerciseList().get(j);
                int value = 0;
                switch (type) {
                    case CARDIO:
                        value = exercise.getDistance();
                        break;
                    case MIXED:
                        float seconds = exercise.getIdealTime() * exercise.getEfficiencyFactor();
                        value = Math.round(seconds);
                        break;
                    case STRENGTH:
                        value = exercise.getReps();
                        break;
                    default:
                        break;
                }
                // Height relative to the tallest exercise: 30 reps with a maximum of 40 gives
                // 0.75.
                singleRoundPoints.add((float) value / maximumValue);

                // A pause follows each exercise that has a resting time.
                if (exercise.getRestingTime() > 0) {
                    //noinspection UnnecessaryBoxing
                    singleRoundPoints.add(Float.valueOf(PAUSE));
                    hasRest = true;
                }
            }
            // A round with no exercise rest still gets one trailing pause, which separates its
            // repetitions.
            if (!hasRest) {
                //noinspection UnnecessaryBoxing
                singleRoundPoints.add(Float.valueOf(PAUSE));
            }

            // Repeats the round's pattern getReps times and counts bars and pauses as they are
            // copied; a round with 0 reps adds an empty group.
            List<Float> totalPoints = new ArrayList<>(singleRoundPoints.size() * round.getReps());

            for (int k = 0; k < round.getReps(); k++) {
                for (int j = 0; j < singleRoundPoints.size(); j++) {
                    float point = singleRoundPoints.get(j);
                    if (point == PAUSE) {
                        // the very last pause of the last round is left out
                        if (i == rounds.size() - 1 && j == singleRoundPoints.size() - 1 && k == round.getReps() - 1) {
                            continue;
                        }
                        pauses++;
                    } else {
                        exercises++;
                    }
                    totalPoints.add(point);
                }
            }
            dataPoints.add(totalPoints);

            // Rest after the last round is never shown; any other round rest becomes its own
            // one-point group and counts as a group.
            if (round.getRestingTime() > 0 && !(i == rounds.size() - 1)) {
                // rest between rounds
                List<Float> restPoints = new ArrayList<>(1);
                //noinspection UnnecessaryBoxing
                restPoints.add(Float.valueOf(PAUSE));
                dataPoints.add(restPoints);
                roundCount++;
                pauses++;
            }
            // Every round counts once here, so roundCount always equals dataPoints.size().
            roundCount++;
        }


    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataPoints == null || dataPoints.size() == 0) {
            return;
        }
        float screenWidth = getWidth();
        float screenHeight = getHeight();
        // The top 5% of the view stays empty; a point of 1 reaches exactly graphHeight.
        float graphHeight = screenHeight * 0.95f;

        // shift to center in the given view
        float left = (screenWidth - graphWidth) / 2;

        // gap between bars, the unit all widths are derived from
        int bars = exercises;
        int pauseCount = pauses;
        // Measures width in separation units: a bar takes 2 units plus 1 after it, a pause 3 plus
        // 1, and a group gap 2. For example, 4 bars, 2 pauses and 1 group give 8 + 4 + 2 - 1 + 0 +
        // 6 = 19 units.
        float barSeperationWidth = graphWidth / (2 * bars + bars + pauseCount - 1 + 2 * (roundCount - 1) + 3 * pauseCount);
        float barWidth = 2 * barSeperationWidth;
        float factor = 1.0f;
        barWidth *= factor;
        float pauseWidth = barWidth * 1.5f;

        // Scale lines at one third, two thirds and the full graph height, measured up from the
        // bottom edge.
        canvas.drawLine(0, screenHeight - 0.33f * graphHeight, screenWidth, screenHeight - 0.33f * graphHeight, horizontalLinePaint);
        canvas.drawLine(0, screenHeight - 0.66f * graphHeight, screenWidth, screenHeight - 0.66f * graphHeight, horizontalLinePaint);
        canvas.drawLine(0, screenHeight - graphHeight, screenWidth, screenHeight - graphHeight, horizontalLinePaint);

        for (int i = 0; i < dataPoints.size(); i++) {
            List<Float> singleRoundPoints = dataPoints.get(i);
            for (int j = 0; j < singleRoundPoints.size(); j++) {
                float point = singleRoundPoints.get(j);
                if (point != PAUSE) {
                    // draw rect
                    canvas.drawRect(left, screenHeight - point * graphHeight * factor, left + barWidth, screenHeight, barPaint);
                    left += barWidth;
                } else {
                    left += pauseWidth;
                }
                // add pause between reps
                left += barSeperationWidth;
            }
            // add pause between rounds
            left += barWidth;
        }
    }
}
