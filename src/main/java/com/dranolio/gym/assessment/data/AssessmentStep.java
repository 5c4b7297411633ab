/*
 * Defines each question of the assessment. A constant holds its analytics screen and event, the
 * backend JSON field its answer belongs to, a value offset, the header string resource and the
 * ordered answer choices. The getters only return what each constant was built with, and the
 * answer list keeps the order in which the answers are declared.
 */
package com.dranolio.gym.assessment.data;

import com.dranolio.gym.R;
import com.dranolio.gym.util.GaHelper.Event;
import com.dranolio.gym.util.GaHelper.Screen;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.dranolio.gym.assessment.data.Answer.create;

@SuppressWarnings("WeakerAccess")
public enum AssessmentStep {
    /**
     * Answers 3 to 5 carry a subline; the first two pass null.
     */
    GYM_EXPERIENCE(Screen.ASSESSMENT_PAST_GYM_ACTIVITY, Event.FREE_ASSESSMENT_PAST_GYM_ACTIVITY,
            "current_gym_experience",
            0, R.string.fl_mob_gym_assessment_past_gym_activity_title,
            create(R.string.fl_mob_gym_asssessment_past_gym_activity_answer_1, null),
            create(R.string.fl_mob_gym_asssessment_past_gym_activity_answer_2, null),
            create(R.string.fl_mob_gym_asssessment_past_gym_activity_answer_3,
                    R.string.fl_mob_gym_asssessment_past_gym_activity_answer_3_subline),
            create(R.string.fl_mob_gym_asssessment_past_gym_activity_answer_4,
                    R.string.fl_mob_gym_asssessment_past_gym_activity_answer_4_subline),
            create(R.string.fl_mob_gym_asssessment_past_gym_activity_answer_5,
                    R.string.fl_mob_gym_asssessment_past_gym_activity_answer_5_subline)),
    /**
     * Only answers 2 and 5 have sublines.
     */
    ENDURANCE(Screen.ASSESSMENT_CURRENT_TRAINING, Event.FREE_ASSESSMENT_CURRENT_TRAINING,
            "kind_of_gym_training", 0,
            R.string.fl_mob_gym_assessment_kind_of_training_answer_title,
            create(R.string.fl_mob_gym_assessment_kind_of_training_answer_1, null),
            create(R.string.fl_mob_gym_assessment_kind_of_training_answer_2,
                    R.string.fl_mob_gym_assessment_kind_of_training_answer_2_subline),
            create(R.string.fl_mob_gym_assessment_kind_of_training_answer_3, null),
            create(R.string.fl_mob_gym_assessment_kind_of_training_answer_4, null),
            create(R.string.fl_mob_gym_assessment_kind_of_training_answer_5,
                    R.string.fl_mob_gym_assessment_kind_of_training_answer_5_subline)),
    /**
     * Both strength constants share screen, event, JSON field and header and differ only in their
     * answer texts. The field name alone therefore does not show which variant was answered.
     */
    STRENGTH_MEN(Screen.ASSESSMENT_STRENGTH, Event.FREE_ASSESSMENT_STRENGTH,
            "strength_level", 0,
            R.string.fl_mob_gym_assessment_strength_title,
            create(R.string.fl_mob_gym_assessment_strength_answer_1_male, null),
            create(R.string.fl_mob_gym_assessment_strength_answer_2_male, null),
            create(R.string.fl_mob_gym_assessment_strength_answer_3_male, null),
            create(R.string.fl_mob_gym_assessment_strength_answer_4_male, null),
            create(R.string.fl_mob_gym_assessment_strength_answer_5_male, null)),
    STRENGTH_WOMEN(Screen.ASSESSMENT_STRENGTH, Event.FREE_ASSESSMENT_STRENGTH,
            "strength_level", 0,
            R.string.fl_mob_gym_assessment_strength_title,
            create(R.string.fl_mob_gym_assessment_strength_answer_1_female, null),
            create(R.string.fl_mob_gym_assessment_strength_answer_2_female, null),
            create(R.string.fl_mob_gym_assessment_strength_answer_3_female, null),
            create(R.string.fl_mob_gym_assessment_strength_answer_4_female, null),
            create(R.string.fl_mob_gym_assessment_strength_answer_5_female, null)),
    /**
     * This is the only step with a non-zero offset (2), and the only one with four answers instead
     * of five. Its first choice is the two-day answer.
     */
    DAYS_PER_WEEK(Screen.ASSESSMENT_TRAINING_DAYS, Event.FREE_ASSESSMENT_TRAINING_DAYS,
            "training_days_per_week", 2,
            R.string.fl_mob_gym_assessment_training_days_title,
            create(R.string.fl_mob_gym_assessment_training_days_answer_2days, null),
            create(R.string.fl_mob_gym_assessment_training_days_answer_3days, null),
            create(R.string.fl_mob_gym_assessment_training_days_answer_4days,
                    R.string.fl_mob_gym_assessment_training_days_answer_4days_subline),
            create(R.string.fl_mob_gym_assessment_training_days_answer_5days, null)),
    PULL_UPS(Screen.ASSESSMENT_PULLUPS, Event.FREE_ASSESSMENT_PULLUPS, "pull_up_level", 0,
            R.string.fl_mob_gym_assessment_pullups_title,
            create(R.string.fl_mob_gym_assessment_pullups_answer_1, null),
            create(R.string.fl_mob_gym_assessment_pullups_answer_2, null),
            create(R.string.fl_mob_gym_assessment_pullups_answer_3, null),
            create(R.string.fl_mob_gym_assessment_pullups_answer_4, null),
            create(R.string.fl_mob_gym_assessment_pullups_answer_5, null)),
    DIPS(Screen.ASSESSMENT_DIPS, Event.FREE_ASSESSMENT_DIPS, "dip_level", 0,
            R.string.fl_mob_gym_assessment_dips_title,
            create(R.string.fl_mob_gym_assessment_dips_answer_1, null),
            create(R.string.fl_mob_gym_assessment_dips_answer_2, null),
            create(R.string.fl_mob_gym_assessment_dips_answer_3, null),
            create(R.string.fl_mob_gym_assessment_dips_answer_4, null),
            create(R.string.fl_mob_gym_assessment_dips_answer_5, null));

    /**
     * Analytics screen and event reported for this step.
     */
    private final Screen trackingScreen;
    private final Event trackingEvent;
    /**
     * JSON field name for this step's answer on the backend side.
     */
    private final String backendJsonField;
    /**
     * String resource id of the question title.
     */
    private final int headerText;
    /**
     * Unmodifiable and in declaration order, so an answer's position is stable across calls.
     */
    private final List<Answer> answersCollection;
    private final int backendValueOffset;

    /**
     * @param backendValueOffset - offset applied to the answer value sent to the backend
     */
    AssessmentStep(Screen trackingScreen, Event trackingEvent, String backendJsonField,
            int backendValueOffset, int headerText, Answer... answers) {
        this.trackingScreen = trackingScreen;
        this.trackingEvent = trackingEvent;
        this.backendJsonField = backendJsonField;
        this.backendValueOffset = backendValueOffset;
        this.headerText = headerText;
        // Arrays.asList wraps the varargs array, and the unmodifiable view blocks add, remove and
        // set. The answers therefore cannot change after enum initialisation, and callers trying
        // to modify the list get UnsupportedOperationException.
        this.answersCollection = Collections.unmodifiableList(Arrays.asList(answers));
    }

    /**
     * Returns the stored unmodifiable list itself rather than a copy, so every call sees the same
     * instance.
     */
    public List<Answer> getAnswers() {
        return answersCollection;
    }

    /**
     * Returns a string resource id, to be resolved against the app's resources.
     */
    public int getHeaderText() {
        return headerText;
    }

    /**
     * How the offset is combined with a chosen answer is left to the caller.
     */
    public int getBackendValueOffset() {
        return backendValueOffset;
    }

    public String getBackendJsonField() {
        return backendJsonField;
    }

    public Screen getTrackingScreen() {
        return trackingScreen;
    }

    /**
     * Shared by both strength steps, like the tracking screen.
     */
    public Event getTrackingEvent() {
        return trackingEvent;
    }
}
