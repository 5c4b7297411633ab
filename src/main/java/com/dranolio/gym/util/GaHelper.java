/*
 * Builds analytics screen-view and event hits for workout screens, training lifecycle steps,
 * assessments, coaching and purchases, and sends them through the application's default tracker.
 * Each public track method checks the static trackingEnabled flag, gets the tracker from the
 * activity's application, fills a hit builder and sends it. Every hit goes through an
 * initHitBuilder overload, which adds the user-level custom dimensions 1, 2 and 4 from static
 * fields and consumes the one-shot flag raised by startNewSession(). The setters must run before a
 * hit is built for their values to appear on it. Workout-related hits usually also carry dimension
 * 3, a display name that createRealName builds from a name fragment and a volume.
 */
package com.dranolio.gym.util;

import android.app.Activity;

import com.dranolio.gym.GymApplication;
import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.db.MachineWorkout;
import com.dranolio.gym.db.Workout;
import com.dranolio.gym.db.enums.FocusArea;
import com.dranolio.gym.fragments.assessment.TrainingGoal;
import com.dranolio.gym.fragments.movementTraining.MovementTraining;
import com.dranolio.gym.fragments.save.TrackingParams;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.network.services.workouts.TrainingType;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

public class GaHelper {

    /**
     * Global switch read at the start of each track method; when false, nothing is built or sent.
     * The setters and startNewSession() do not read it, so state still updates while tracking is
     * off.
     */
    public static boolean trackingEnabled = true;

    /**
     * Value for custom dimension 2, or null when no gender has been set yet; null means the
     * dimension is left off each hit. Written only by setGenderCD.
     */
    protected static String genderCDValue;
    /**
     * One-shot flag: startNewSession() sets it, and the next initHitBuilder call marks that hit as
     * a new session and clears it, so only one hit starts the session.
     */
    protected static boolean startNewSession = false;
    /**
     * Value for custom dimension 4, written by setTrainingExperienceCD from a TrainingExperience
     * constant; while null, the dimension is omitted.
     */
    protected static String trainingCDValue;
    /**
     * Value for custom dimension 1, written by setCoachStatus; a null argument there leaves the
     * previous value in place.
     */
    protected static String coachCDValue;

    /**
     * Index i names the star that mask[i] reports in trackCoupletStarAssessment, so the mask order
     * must match this array's order.
     */
    protected static final String[] COUPLET_STAR_ASSESSMENT_EVENT_LABELS = {
        "time cap",
        "no more than 3sec rest",
        "movement standards",
        "no changed weights"
    };

    /**
     * Two-entry label list indexed by mask position in trackWorkoutStarAssessment and
     * trackChallengeStarAssessment.
     */
    protected static final String[] WORKOUT_STAR_ASSESSMENT_EVENT_LABELS = {
        "movement standards",
        "no changed weights"
    };

    /**
     * Fixed screens; each constant holds the literal screen name sent to the tracker, which can
     * differ from the constant's own name (CONFIRM_EMAIL sends "register_email_confirm").
     */
    public enum Screen {
        // ASSESSMENT SCREENS
        ASSESSMENT_PAST_GYM_ACTIVITY("assessment_past_gym_activity"),
        ASSESSMENT_CURRENT_TRAINING("assessment_current_training"),
        ASSESSMENT_STRENGTH("assessment_strength"),
        ASSESSMENT_DETAILS("assessment_details"),
        ASSESSMENT_TRAINING_DAYS("assessment_training_days"),
        ASSESSMENT_PULLUPS("assessment_pullups"),
        ASSESSMENT_DIPS("assessment_dips"),
        ASSESSMENT_ANALYZING("assessment_analyzing"),
        ASSESSMENT_ANALYZING_COMPLETE("assessment_analyzing_complete"),
        ASSESSMENT_GOALS_GENDER("assessment_goals_gender"),
        ASSESSMENT_GOALS_GENERAL("assessment_goals_general"),
        ASSESSMENT_GOALS_BODYPARTS("assessment_goals_bodyparts"),
        ASSESSMENT_GOALS_TO_PURCHASE("assessment_goals_to_purchase"),

        // LOGIN SCREENS
        CONFIRM_EMAIL("register_email_confirm"),

        // Workout list items
        STRENGTH_COUPLET_LIST("strength_couplet_list"),
        WORKOUTS_LIST("workouts_list"),
        ROWING_LIST("rowing_list"),
        CHALLENGES_LIST("challenges_list"),

        // Workout Model
        GENERAL_WORKOUT_OVERVIEW("workout_overview"),

        COACH_DAY_OVERVIEW("coach_day_overview"),
        COACH_WARMUP("coach_warmup"),
        COACH_STRETCHING("coach_stretching"),

        COACH_TAB_START("coach_setup_start"),
        COACH_BUYING_PAGE("coach_buying_page"),
        COACH_FINISH_WEEK("coach_finish_week"),

        GENERAL_COUNTDOWN("countdown"),
        GENERAL_POINTS("points"),
        GENERAL_RESUME("resume"),
        GENERAL_FEEDBACK("feedback"),
        GENERAL_STAR_ASSESSMENT("star_assessment");

        /**
         * Private, but the enclosing class reads it directly when passing a screen name to
         * trackScreenView.
         */
        private final String gaScreenName;

        Screen(String screenName) {
            gaScreenName = screenName;
        }
    }

    /**
     * Coach status options; the cdValue string is what setCoachStatus stores for custom dimension
     * 1.
     */
    public enum UserType {
        NoCoach("NoCoach"),
        Coach("Coach"),
        ExCoach("ExCoach");

        protected final String cdValue;

        UserType(String value) {
            this.cdValue = value;
        }
    }

    /**
     * Buckets of completed-training counts; setTrainingExperienceCD picks one and stores its
     * cdValue for custom dimension 4.
     */
    public enum TrainingExperience {
        NO_EXP("no trainings"),
        ONE_TO_FIVE_TRAINING("1-5 trainings"),
        SIX_TO_TEN_TRAININGS("6-10 trainings"),
        MORE_THAN_TEN_TRAINIGS("more than 10 trainings");

        protected final String cdValue;

        TrainingExperience(String value) {
            cdValue = value;
        }
    }

    /**
     * Category, action and optional label strings for event hits. Many constants carry a null
     * action; methods that build their own action read only the category from such constants.
     */
    public enum Event {
        REGISTER_SUCCESSFUL_EMAIL("register", "register_success", "email"),
        REGISTER_SUCCESSFUL_FACEBOOK("register", "register_success", "facebook"),

        FREE_ASSESSMENT_GENDER_MALE("free_assessment_gender", "male"),
        FREE_ASSESSMENT_GENDER_FEMALE("free_assessment_gender", "female"),

        TRAINING_LIST_BARBELL_COUPLET_CHOSEN("Training", "couplet"),
        TRAINING_LIST_BARBELL_WORKOUT_CHOSEN("Training", "workout"),
        TRAINING_LIST_CHALLENGE_CHOSEN("Training", "challenge"),
        TRAINING_LIST_ROWING_CHOSEN("Training", "rowing"),

        WORKOUT_BARBELL_COUPLET_CHOSEN("couplet", null),
        WORKOUT_BARBELL_WORKOUT_CHOSEN("workout", null),
        WORKOUT_CHALLENGE_CHOSEN("challenge", null),
        WORKOUT_ROWING_CHOSEN("rowing", null),

        WEIGHT_CHANGED("Change weight", null),
        VERSION_USAGE("Version usage", null),
        VOLUME_USAGE("Volume usage", null),
        CHALLENGE_REPETITIONS("Challenge Repetitions", null),
        TRAINING_FEEDBACK("Training Feedback", null),
        SAVE_TRAINING("Save Training", null),
        START_TRAINING("Start Training", null),
        COMPLETE_TRAINING("Complete Training", null),
        COMPLETE_COACH_TRAINING("complete_coach_workout", null),
        QUIT_WORKOUT("Quit", null),

        COUPLET_STAR_ASSESSMENT("Strength Couplet Star Assessment", null),
        BARBELL_WORKOUT_STAR_ASSESSMENT("Workout Star Assessment", null),
        CHALLENGE_STAR_ASSESSMENT("Challenge Star Assessment", null),

        // Assessment
        FREE_ASSESSMENT_GENDER("assessment_gender", null),
        FREE_ASSESSMENT_GOALS("assessment_goals", null),
        FREE_ASSESSMENT_BODY_PARTS("assessment_bodyparts", null),

        FREE_ASSESSMENT_BODY_PARTS_BUY_COACH("assessment_bodyparts_button", "buy_coach_button"),
        FREE_ASSESSMENT_BODY_PARTS_EXPLORE("assessment_bodyparts_button", "do_first_wo_explore_button"),

        FREE_ASSESSMENT_PAST_GYM_ACTIVITY("assessment_past_gym_activity", null),
        FREE_ASSESSMENT_CURRENT_TRAINING("assessment_current_training", null),
        FREE_ASSESSMENT_TRAINING_HISTORY("assessment_training_history", null),
        FREE_ASSESSMENT_STRENGTH("assessment_strength", null),
        FREE_ASSESSMENT_TRAINING_DAYS("assessment_training_days", null),
        FREE_ASSESSMENT_PULLUPS("assessment_pullups", null),
        FREE_ASSESSMENT_DIPS("assessment_dips", null),
        FREE_ASSESSMENT_ANALYZING_COMPLETE("assessment_analyzing_complete", null),
        FREE_ASSESSMENT_SUGGESTED_FIRST_TRAINING("suggested_first_training", null),

        // Coach
        START_COACH_WEEK("start_coach_week", null),
        COACH_FINISH_DAY("coach_finish_day", null),
        COACH_FINISH_WEEK("coach_finish_week", null),
        COACH_PURCHASE("coach_purchase", null),
        COACH_PURCHASE_COMPLETED("coach_purchase", "coach_purchase_completed"),
        COACH_DAY_SHOWN("coach_day", null),
        FINISH_WARMUP("finish_warmup", null),
        FINISH_STRETCHING("finish_stretching", null),

        // Movement Teacher
        MOVEMENT_TEACHING_STEP_COMPLETE("mvmnt_teaching_step_complete", null),
        MOVEMENT_TEACHING_CHOSEN("choose_mvmnt_teaching_exercise", null);

        /**
         * Read directly by the enclosing class; trackEvent(Tracker, Event) sends category and
         * action as they are and adds the label only when it is non-null.
         */
        private final String gaEventCategory;
        private final String gaEventAction;
        private final String gaEventLabel;

        Event(String eventCategory, String eventAction, String eventLabel) {
            this.gaEventCategory = eventCategory;
            this.gaEventAction = eventAction;
            this.gaEventLabel = eventLabel;
        }

        /**
         * Two-argument form for events without a label; it delegates with a null label.
         */
        Event(String eventCategory, String eventAction) {
            this(eventCategory, eventAction, null);
        }
    }


    /**
     * Entry point for fixed screens: resolves the tracker from the activity and sends the screen's
     * stored name with no workout dimension.
     */
    public static void trackScreenView(Activity activity, Screen screen) {
        if (trackingEnabled) {
            trackScreenView(getTracker(activity), screen);
        }
    }

    public static void trackScreenView(Tracker tracker, Screen screen) {
        if (trackingEnabled) {
            trackScreenView(tracker, screen.gaScreenName);
        }
    }

    /**
     * Passes null name fragment and volume, so the resulting hit carries no dimension 3.
     */
    protected static void trackScreenView(Tracker tracker, String screenName) {
        if (trackingEnabled) {
            trackScreenView(tracker, screenName, null, null);
        }
    }

    /**
     * Sends two hits: one under a workout-specific name and one under the shared overview name.
     * For fragment "deadlift" and volume 3 the first is "3x deadlift_overview" and the second
     * "workout_overview"; both carry dimension 3 "3x deadlift".
     */
    public static void trackWorkoutOverviewScreen(Activity activity, Workout workout, Integer volume) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            String specificScreenName = String.format("%s_overview", createRealName(workout.getNameFragment(), volume));
            String nameFragment = workout.getNameFragment();

            trackScreenView(tracker, specificScreenName, nameFragment, volume);
            // Sent last, so the tracker's current screen name ends up as the general overview
            // name.
            trackScreenView(tracker, Screen.GENERAL_WORKOUT_OVERVIEW.gaScreenName, nameFragment, volume);
        }
    }

    /**
     * Same two-hit pattern as the overview screen, with the "_feedback" suffix and the general
     * feedback screen.
     */
    public static void trackFeedbackScreen(Activity activity, Workout workout, Integer volume) {
        if (trackingEnabled) {
            String realWorkoutName = createRealName(workout.getNameFragment(), volume);
            Tracker tracker = getTracker(activity);
            String specificScreenName = String.format("%s_feedback", realWorkoutName);
            String nameFragment = workout.getNameFragment();

            trackScreenView(tracker, specificScreenName, nameFragment, volume);
            trackScreenView(tracker, Screen.GENERAL_FEEDBACK.gaScreenName, nameFragment, volume);
        }
    }

    /**
     * Two hits again: "<real name>_star_assessment" then the general star assessment screen, both
     * tagged with the real name.
     */
    public static void trackStarAssessmentScreen(Activity activity, Workout workout, Integer volume) {
        if (trackingEnabled) {
            String realWorkoutName = createRealName(workout.getNameFragment(), volume);
            Tracker tracker = getTracker(activity);
            String specificScreenName = String.format("%s_star_assessment", realWorkoutName);
            String nameFragment = workout.getNameFragment();

            trackScreenView(tracker, specificScreenName, nameFragment, volume);
            trackScreenView(tracker, Screen.GENERAL_STAR_ASSESSMENT.gaScreenName, nameFragment, volume);
        }
    }

    /**
     * Name fragment and volume come from the tracking params, so this screen needs no Workout
     * object; for a params volume of 12 the specific screen reads "12 <fragment>_points".
     */
    public static void trackPointsScreen(Activity activity, TrackingParams trackingParams) {
        if (trackingEnabled) {
            String nameF = trackingParams.nameFragment();
            Integer volume = trackingParams.volume();
            String realName = createRealName(trackingParams);
            Tracker tracker = getTracker(activity);
            String specificScreenName = String.format("%s_points", realName);

            trackScreenView(tracker, specificScreenName, nameF, volume);
            trackScreenView(tracker, Screen.GENERAL_POINTS.gaScreenName, nameF, volume);
        }
    }

    /**
     * Shorthand that unpacks the fragment and volume from the params.
     */
    private static String createRealName(TrackingParams trackingParams) {
        return createRealName(trackingParams.nameFragment(), trackingParams.volume());
    }

    /**
     * Takes a raw name fragment rather than a Workout, then sends the specific "_resume" screen
     * followed by the general resume screen.
     */
    public static void trackResumeScreen(Activity activity, String nameFragment, Integer volume) {
        if (trackingEnabled) {
            String realWorkoutName = createRealName(nameFragment, volume);
            Tracker tracker = getTracker(activity);
            String specificScreenName = String.format("%s_resume", realWorkoutName);

            trackScreenView(tracker, specificScreenName, nameFragment, volume);
            trackScreenView(tracker, Screen.GENERAL_RESUME.gaScreenName, nameFragment, volume);
        }
    }

    /**
     * Unlike the other workout screens this sends only the specific hit, with the prefix form
     * "quit_<real name>" and no general counterpart.
     */
    public static void trackQuitWorkoutScreen(Activity activity, String nameFragment, Integer volume) {
        if (trackingEnabled) {
            String specificScreenName = String.format("quit_%s", createRealName(nameFragment, volume));
            Tracker tracker = getTracker(activity);

            trackScreenView(tracker, specificScreenName, nameFragment, volume);
        }
    }

    /**
     * Specific "<real name>_countdown" hit first, then the general countdown screen, both with
     * dimension 3.
     */
    public static void trackCountdownScreen(Activity activity, String nameFragment, Integer volume) {
        if (trackingEnabled) {
            String realWorkoutName = createRealName(nameFragment, volume);
            Tracker tracker = getTracker(activity);
            String specificScreenName = String.format("%s_countdown", realWorkoutName);

            trackScreenView(tracker, specificScreenName, nameFragment, volume);
            trackScreenView(tracker, Screen.GENERAL_COUNTDOWN.gaScreenName, nameFragment, volume);
        }
    }

    /**
     * No volume applies here, so dimension 3 is the bare exercise name.
     */
    public static void trackMovementTeachingExercise(Activity activity, String exerciseName) {
        if (trackingEnabled) {
            trackScreenView(getTracker(activity), String.format("mvmnt_teaching_%s", exerciseName), exerciseName, null);
        }
    }

    /**
     * Locale.US keeps the step number in ASCII digits, so step 2 of "squat" always yields
     * "mvmnt_teaching_squat_2".
     */
    public static void trackMovementTeachingExerciseStep(Activity activity, String exerciseName, int step) {
        if (trackingEnabled) {
            trackScreenView(getTracker(activity), String.format(Locale.US, "mvmnt_teaching_%s_%d", exerciseName, step), exerciseName, null);
        }
    }

    // Prefixes the name with the volume, e.g. "3x name" up to 10 and "12 name" above.
    private static String createRealName(String nameFragment, Integer volume) {
        String realWorkoutName = nameFragment;
        // A null, zero, negative or 1 volume leaves the fragment unchanged, so a single round is
        // reported under its plain name.
        if (volume != null && volume > 1) {
            // The cut-over is strict: 10 gives "10x name" and 11 gives "11 name".
            if (volume > 10) {
                realWorkoutName = String.format(Locale.US, "%d %s", volume, nameFragment);
            } else {
                realWorkoutName = String.format(Locale.US, "%dx %s", volume, nameFragment);
            }
        }
        return realWorkoutName;
    }

    /**
     * Common sender for all screen hits. A null name fragment skips dimension 3, while the
     * user-level dimensions still come from initHitBuilder.
     */
    private static void trackScreenView(Tracker tracker, String screenName, String nameFragment, Integer volume) {
        if (trackingEnabled) {
            HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
            // The screen name is set on the shared tracker rather than on the builder, so it stays
            // on that tracker for later hits until the next call.
            tracker.setScreenName(screenName);
            // Must run before build(): it may attach the new-session marker and dimensions 1, 2
            // and 4 that this hit should carry.
            initHitBuilder(screenViewBuilder);

            // Dimension 3 is recomputed from the fragment and volume, matching the name used in
            // the specific screen name.
            if (nameFragment != null) {
                screenViewBuilder.setCustomDimension(3, createRealName(nameFragment, volume));
            }

            tracker.send(screenViewBuilder.build());
        }
    }

    /**
     * Convenience overload that resolves the tracker from the activity.
     */
    public static void trackEvent(Activity activity, GaHelper.Event event) {
        if (trackingEnabled) {
            trackEvent(getTracker(activity), event);
        }
    }

    /**
     * Shared setup for every event hit. It repeats the screen-view overload line for line because
     * the two builder types take separate overloads here, so any change to dimensions or session
     * handling has to be made in both.
     */
    private static void initHitBuilder(HitBuilders.EventBuilder builder) {
        // Checking and clearing the flag together ensures only the first hit built after
        // startNewSession() gets the marker, whether it is an event or a screen view.
        if (startNewSession) {
            builder.setNewSession();
            startNewSession = false;
        }

        // Fixed slots: 1 is coach status, 2 is gender and 4 is training experience; slot 3 is left
        // for the per-hit workout name set by the callers. Null values leave a slot unset.
        if (GaHelper.coachCDValue != null) {
            builder.setCustomDimension(1, GaHelper.coachCDValue);
        }
        if (GaHelper.genderCDValue != null) {
            builder.setCustomDimension(2, GaHelper.genderCDValue);
        }
        if (GaHelper.trainingCDValue != null) {
            builder.setCustomDimension(4, GaHelper.trainingCDValue);
        }
    }

    /**
     * Screen-view twin of the event overload; keep both in step.
     */
    private static void initHitBuilder(HitBuilders.ScreenViewBuilder builder) {
        if (startNewSession) {
            builder.setNewSession();
            startNewSession = false;
        }
        if (GaHelper.coachCDValue != null) {
            builder.setCustomDimension(1, GaHelper.coachCDValue);
        }
        if (GaHelper.genderCDValue != null) {
            builder.setCustomDimension(2, GaHelper.genderCDValue);
        }
        if (GaHelper.trainingCDValue != null) {
            builder.setCustomDimension(4, GaHelper.trainingCDValue);
        }
    }

    /**
     * Sends the Event's own strings unchanged, so a constant with a null action produces a hit
     * whose action is null.
     */
    public static void trackEvent(Tracker tracker, GaHelper.Event event) {
        if (trackingEnabled) {
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();

            initHitBuilder(b);

            b.setCategory(event.gaEventCategory);
            b.setAction(event.gaEventAction);

            // Skipping a null label keeps two-argument constants from setting an explicit null
            // label.
            if (event.gaEventLabel != null) {
                b.setLabel(event.gaEventLabel);
            }

            tracker.send(b.build());
        }
    }

    /**
     * Action is "<fragment> weight change" and dimension 3 is the bare fragment with no volume
     * prefix. The label gives the direction and the value the size of the change.
     */
    public static void trackWeightChangedEvent(Activity activity, Workout workout, float oldWeight, float newWeight) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);
            b.setCustomDimension(3, workout.getNameFragment());
            b.setCategory(Event.WEIGHT_CHANGED.gaEventCategory);
            b.setAction(String.format("%s weight change", workout.getNameFragment()));
            // Any case that is not a strict increase, including equal weights, is labelled "down".
            if (newWeight > oldWeight) {
                b.setLabel("up");
            } else {
                b.setLabel("down");
            }
            // Value is the absolute difference in tenths, truncated: 20.0 to 22.5 gives 25, 20.0
            // to 20.05 gives 0.
            b.setValue((long) (Math.abs(oldWeight - newWeight) * 10));

            tracker.send(b.build());
        }
    }

    /**
     * Same direction and size rules as trackWeightChangedEvent; only the action names the exercise
     * too, as "<workout fragment> <exercise fragment> weight change".
     */
    public static void trackWeightChangedEventBarbell(Activity activity, Workout workout, Exercise exercise, float oldWeight, float newWeight) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);

            b.setCustomDimension(3, workout.getNameFragment());
            b.setCategory(Event.WEIGHT_CHANGED.gaEventCategory);
            b.setAction(String.format("%s %s weight change", workout.getNameFragment(), exercise.getNameFragment()));
            if (newWeight > oldWeight) {
                b.setLabel("up");
            } else {
                b.setLabel("down");
            }
            b.setValue((long) (Math.abs(oldWeight - newWeight) * 10));

            tracker.send(b.build());
        }
    }

    /**
     * Reports which rep version of a couplet was used, e.g. reps 8 gives label "8 reps"; Locale.US
     * keeps the digits ASCII.
     */
    public static void trackBarbellVersionUsed(Activity activity, BarbellCouplet couplet, int reps) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);

            b.setCustomDimension(3, couplet.getNameFragment());
            b.setCategory(Event.VERSION_USAGE.gaEventCategory);
            b.setAction(String.format("%s version usage", couplet.getNameFragment()));
            b.setLabel(String.format(Locale.US, "%d reps", reps));

            tracker.send(b.build());
        }
    }

    /**
     * Feedback score for the couplet's first exercise, sent as a decimal-string label under the
     * Training Feedback category.
     */
    public static void trackCoupletFeedbackEx1(Activity activity, BarbellCouplet couplet, int feedback) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);

            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();

            initHitBuilder(b);

            b.setCustomDimension(3, couplet.getNameFragment());
            b.setCategory(Event.TRAINING_FEEDBACK.gaEventCategory);
            b.setAction("couplet ex1 feedback");
            b.setLabel(Integer.toString(feedback));

            tracker.send(b.build());
        }
    }

    /**
     * Same as the first-exercise feedback except for the action, which marks the second exercise.
     */
    public static void trackCoupletFeedbackEx2(Activity activity, BarbellCouplet couplet, int feedback) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);

            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();

            initHitBuilder(b);

            b.setCustomDimension(3, couplet.getNameFragment());
            b.setCategory(Event.TRAINING_FEEDBACK.gaEventCategory);
            b.setAction("couplet ex2 feedback");
            b.setLabel(Integer.toString(feedback));

            tracker.send(b.build());
        }
    }

    /**
     * Category and action only; the action embeds the training's name fragment and no label or
     * dimension 3 is set.
     */
    public static void trackMovementTeachingChosen(Activity activity, MovementTraining movementTraining) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);
            b.setCategory(Event.MOVEMENT_TEACHING_CHOSEN.gaEventCategory);
            b.setAction(String.format("mvmnt teaching %s", movementTraining.nameFragment()));
            tracker.send(b.build());
        }
    }

    /**
     * The label joins name and step with an underscore, e.g. "squat_3" for step 3; the action
     * omits the step so all steps of one exercise share an action.
     */
    public static void trackMovementTeachingStepFinished(Activity activity, String movementTeachingExerciseName, int finishedStep) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);
            b.setCategory(Event.MOVEMENT_TEACHING_STEP_COMPLETE.gaEventCategory);
            b.setAction(String.format("mvmnt teaching %s", movementTeachingExerciseName));
            b.setLabel(String.format(Locale.US, "%s_%d", movementTeachingExerciseName, finishedStep));
            tracker.send(b.build());
        }
    }

    /**
     * Action is the goal's backend value and the label is the day number as a string.
     */
    public static void trackCoachDayShown(Activity activity, TrainingGoal goal, int dayShown) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);
            b.setCategory(Event.COACH_DAY_SHOWN.gaEventCategory);
            b.setAction(goal.backendValue);
            b.setLabel(Integer.toString(dayShown));
            tracker.send(b.build());
        }
    }

    /**
     * Only category and label are set; the week number becomes the label, e.g. "4".
     */
    public static void trackStartNewCoachWeek(Activity activity, int weekStarted) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);
            b.setCategory(Event.START_COACH_WEEK.gaEventCategory);
            b.setLabel(Integer.toString(weekStarted));
            tracker.send(b.build());
        }
    }

    /**
     * Groups by goal in the action and by week number in the label; the new weekly energy is sent
     * as the numeric event value.
     */
    public static void trackFinishWeek(Activity activity, TrainingGoal trainingGoal, int weekFinished, int newWeeklyEnergy) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);
            b.setCategory(Event.COACH_FINISH_WEEK.gaEventCategory);
            b.setAction(trainingGoal.backendValue);
            b.setLabel(Integer.toString(weekFinished));
            // The int widens to the long event value without loss.
            b.setValue(newWeeklyEnergy);
            tracker.send(b.build());
        }
    }

    /**
     * Same fields as trackFinishWeek under the coach_finish_day category; the parameter named
     * weekFinished is what becomes the label here.
     */
    public static void trackFinishDay(Activity activity, TrainingGoal trainingGoal, int weekFinished, int newWeeklyEnergy) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);
            b.setCategory(Event.COACH_FINISH_DAY.gaEventCategory);
            b.setAction(trainingGoal.backendValue);
            b.setLabel(Integer.toString(weekFinished));
            b.setValue(newWeeklyEnergy);
            tracker.send(b.build());
        }
    }

    /**
     * Joins the labels of the stars set in the mask into one event label. Dimension 3 and the
     * action both use the volume-prefixed name, e.g. "3x name star assessment".
     */
    public static void trackCoupletStarAssessment(Activity activity, BarbellCouplet couplet, Integer volume, boolean[] mask) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            StringBuilder trueStars = new StringBuilder();
            // mask[i] pairs with COUPLET_STAR_ASSESSMENT_EVENT_LABELS[i], so the mask may be at
            // most four entries long; a longer mask reaches past the array and throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < mask.length; i++) {
                if (mask[i]) {
                    trueStars.append(COUPLET_STAR_ASSESSMENT_EVENT_LABELS[i]).append(" | ");
                }
            }
            // Removes the three characters of the trailing " | ". For mask {true, false, true,
            // false} the label becomes "time cap | movement standards"; an all-false mask leaves
            // an empty label and skips the trim.
            if (trueStars.length() > 0) {
                trueStars.delete(trueStars.length() - 3, trueStars.length());
            }

            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);
            String realName = createRealName(couplet.getNameFragment(), volume);
            b.setCustomDimension(3, realName);
            b.setCategory(Event.COUPLET_STAR_ASSESSMENT.gaEventCategory);
            b.setAction(String.format("%s star assessment", realName));
            b.setLabel(trueStars.toString());

            tracker.send(b.build());
        }
    }

    /**
     * Same join-and-trim steps as the couplet version but with the two workout labels, so the mask
     * may have at most two entries.
     */
    public static void trackWorkoutStarAssessment(Activity activity, BarbellWorkout workout, Integer volume, boolean[] mask) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            StringBuilder trueStars = new StringBuilder();
            for (int i = 0; i < mask.length; i++) {
                if (mask[i]) {
                    trueStars.append(WORKOUT_STAR_ASSESSMENT_EVENT_LABELS[i]).append(" | ");
                }
            }
            if (trueStars.length() > 0) {
                trueStars.delete(trueStars.length() - 3, trueStars.length());
            }

            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);
            String realName = createRealName(workout.getNameFragment(), volume);
            b.setCustomDimension(3, realName);
            b.setCategory(Event.BARBELL_WORKOUT_STAR_ASSESSMENT.gaEventCategory);
            b.setAction(String.format("%s star assessment", realName));
            b.setLabel(trueStars.toString());

            tracker.send(b.build());
        }
    }

    /**
     * Reads the two-entry workout label list, so mask positions 0 and 1 map to "movement
     * standards" and "no changed weights".
     */
    public static void trackChallengeStarAssessment(Activity activity, ExerciseChallenge challenge, Integer volume, boolean[] mask) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            StringBuilder trueStars = new StringBuilder();
            for (int i = 0; i < mask.length; i++) {
                if (mask[i]) {
                    trueStars.append(WORKOUT_STAR_ASSESSMENT_EVENT_LABELS[i]).append(" | ");
                }
            }
            if (trueStars.length() > 0) {
                trueStars.delete(trueStars.length() - 3, trueStars.length());
            }

            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);
            String realName = createRealName(challenge.getNameFragment(), volume);
            b.setCustomDimension(3, realName);
            b.setCategory(Event.CHALLENGE_STAR_ASSESSMENT.gaEventCategory);
            b.setAction(String.format("%s star assessment", realName));
            b.setLabel(trueStars.toString());

            tracker.send(b.build());
        }
    }

    /**
     * Action names the training kind and the label repeats the volume-prefixed name that is also
     * sent as dimension 3.
     */
    public static void trackWorkoutSaved(Activity activity, TrainingType type, TrackingParams params) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            // This runs before the switch, so a pending new-session flag is cleared even when the
            // default branch returns without sending a hit.
            initHitBuilder(b);

            String realWorkoutName = createRealName(params);
            b.setCustomDimension(3, realWorkoutName);
            b.setCategory(Event.SAVE_TRAINING.gaEventCategory);
            String actionType;

            // Switching on a null type throws NullPointerException, before anything is sent.
            switch (type) {
                case BARBELL_COUPLET:
                    actionType = "couplet saved";
                    break;
                case EXERCISE_CHALLENGE:
                    actionType = "challenge saved";
                    break;
                case BARBELL_WORKOUT:
                    actionType = "workout saved";
                    break;
                case MACHINE_WORKOUT:
                    actionType = "rowing saved";
                    break;
                // Any other TrainingType value sends nothing.
                default:
                    return;
            }

            b.setAction(actionType);
            b.setLabel(realWorkoutName);
            tracker.send(b.build());
        }
    }

    /**
     * Dimension 3 is the bare fragment because the duration goes to the label rather than into the
     * name; duration 20 gives label "20".
     */
    public static void trackRowingVolumeUsed(final Activity activity, final MachineWorkout workout, final int duration) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);

            b.setCustomDimension(3, workout.getNameFragment());
            b.setCategory(Event.VOLUME_USAGE.gaEventCategory);
            b.setAction(String.format("%s volume usage", workout.getNameFragment()));
            b.setLabel(Integer.toString(duration));

            tracker.send(b.build());
        }
    }

    /**
     * Takes the Workout and volume directly, unlike the completed and saved methods, which read
     * them from TrackingParams; the same four training types map to "... started" actions.
     */
    public static void trackTrainingStarted(Activity activity, Workout workout, TrainingType trainingType, Integer volume) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);

            String realWorkoutName = createRealName(workout.getNameFragment(), volume);
            b.setCustomDimension(3, realWorkoutName);
            b.setCategory(Event.START_TRAINING.gaEventCategory);
            String actionType;

            switch (trainingType) {
                case BARBELL_COUPLET:
                    actionType = "couplet started";
                    break;
                case EXERCISE_CHALLENGE:
                    actionType = "challenge started";
                    break;
                case BARBELL_WORKOUT:
                    actionType = "workout started";
                    break;
                case MACHINE_WORKOUT:
                    actionType = "rowing started";
                    break;
                default:
                    return;
            }

            b.setAction(actionType);
            b.setLabel(realWorkoutName);
            tracker.send(b.build());
        }
    }

    /**
     * Action strings match those of trackCoachTrainingCompleted; only the category tells plain and
     * coach completions apart.
     */
    public static void trackTrainingCompleted(Activity activity, TrainingType trainingType, TrackingParams trackingParams) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);

            String realWorkoutName = createRealName(trackingParams);
            b.setCustomDimension(3, realWorkoutName);
            b.setCategory(Event.COMPLETE_TRAINING.gaEventCategory);
            String actionType;

            switch (trainingType) {
                case BARBELL_COUPLET:
                    actionType = "couplet completed";
                    break;
                case EXERCISE_CHALLENGE:
                    actionType = "challenge completed";
                    break;
                case BARBELL_WORKOUT:
                    actionType = "workout completed";
                    break;
                case MACHINE_WORKOUT:
                    actionType = "rowing completed";
                    break;
                default:
                    return;
            }

            b.setAction(actionType);
            b.setLabel(realWorkoutName);
            tracker.send(b.build());
        }
    }

    /**
     * Same mapping as trackTrainingCompleted, sent under the complete_coach_workout category.
     */
    public static void trackCoachTrainingCompleted(Activity activity, TrainingType trainingType, TrackingParams trackingParams) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);

            String realWorkoutName = createRealName(trackingParams);
            b.setCustomDimension(3, realWorkoutName);
            b.setCategory(Event.COMPLETE_COACH_TRAINING.gaEventCategory);
            String actionType;

            switch (trainingType) {
                case BARBELL_COUPLET:
                    actionType = "couplet completed";
                    break;
                case EXERCISE_CHALLENGE:
                    actionType = "challenge completed";
                    break;
                case BARBELL_WORKOUT:
                    actionType = "workout completed";
                    break;
                case MACHINE_WORKOUT:
                    actionType = "rowing completed";
                    break;
                default:
                    return;
            }

            b.setAction(actionType);
            b.setLabel(realWorkoutName);
            tracker.send(b.build());
        }
    }

    /**
     * The label takes the form "quit_<real name>", matching the quit screen name sent by
     * trackQuitWorkoutScreen.
     */
    public static void trackWorkoutQuited(Activity activity, String nameFragment, TrainingType trainingType, Integer volume) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);

            String realWorkoutName = createRealName(nameFragment, volume);
            b.setCustomDimension(3, realWorkoutName);
            b.setCategory(Event.QUIT_WORKOUT.gaEventCategory);
            String actionType;

            // An explicit guard returns with nothing sent, so a null type does not reach the
            // switch; builder setup has already run by this point.
            if (trainingType == null) {
                return;
            }

            switch (trainingType) {
                case BARBELL_COUPLET:
                    actionType = "quit_couplet";
                    break;
                case EXERCISE_CHALLENGE:
                    actionType = "quit_challenge";
                    break;
                case BARBELL_WORKOUT:
                    actionType = "quit_workout";
                    break;
                case MACHINE_WORKOUT:
                    actionType = "quit_rowing";
                    break;
                default:
                    return;
            }

            b.setAction(actionType);
            b.setLabel(String.format("quit_%s", realWorkoutName));
            tracker.send(b.build());
        }
    }

    /**
     * The caller picks the Event, whose category is the only field read from it; the goal becomes
     * the action and the day number the label.
     */
    public static void trackWarmOrCooldownFinished(Activity activity, GaHelper.Event warmupFinished, TrainingGoal goal, int day) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);
            b.setCategory(warmupFinished.gaEventCategory);
            b.setAction(goal.backendValue);
            b.setLabel(Integer.toString(day));
            tracker.send(b.build());
        }
    }

    /**
     * Reps serve as both the name prefix and the label.
     */
    public static void trackChallengeRepsUsed(final Activity activity, final ExerciseChallenge challenge, final int reps) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);

            // Reps go in as the volume: "plank" with 15 reps becomes "15 plank", while 5 reps
            // gives "5x plank".
            String realChallengeName = createRealName(challenge.getNameFragment(), reps);
            b.setCustomDimension(3, realChallengeName);
            b.setCategory(Event.CHALLENGE_REPETITIONS.gaEventCategory);
            b.setAction(String.format("%s rep usage", realChallengeName));
            b.setLabel(Integer.toString(reps));

            tracker.send(b.build());
        }
    }

    /**
     * Score is sent as a string label; the volume-prefixed name goes only into dimension 3, and
     * the action stays fixed as "workout feedback".
     */
    public static void trackBarbellWorkoutFeedback(final Activity activity, final BarbellWorkout workout, final int score, Integer volume) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);

            String realWorkoutName = createRealName(workout.getNameFragment(), volume);
            b.setCustomDimension(3, realWorkoutName);
            b.setCategory(Event.TRAINING_FEEDBACK.gaEventCategory);
            b.setAction("workout feedback");
            b.setLabel(Integer.toString(score));

            tracker.send(b.build());
        }
    }

    /**
     * Mirror of the barbell workout feedback with the "challenge feedback" action.
     */
    public static void trackChallengeFeedback(final Activity activity, final ExerciseChallenge challenge, final int score, Integer volume) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);

            String realChallengeName = createRealName(challenge.getNameFragment(), volume);
            b.setCustomDimension(3, realChallengeName);
            b.setCategory(Event.TRAINING_FEEDBACK.gaEventCategory);
            b.setAction("challenge feedback");
            b.setLabel(Integer.toString(score));

            tracker.send(b.build());
        }
    }

    /**
     * Requires the activity's Application to be a GymApplication; any other type fails the cast
     * with ClassCastException.
     */
    protected static Tracker getTracker(final Activity activity) {
        return ((GymApplication)activity.getApplication()).getDefaultTracker();
    }

    /**
     * The parameter named label becomes the action and the one named value becomes the label; both
     * are set even when null, and the Event's own action and label are ignored.
     */
    public static void trackEvent(Activity activity, GaHelper.Event event, String label, String value) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);

            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();

            initHitBuilder(b);

            b.setCategory(event.gaEventCategory);
            b.setAction(label);
            b.setLabel(value);

            tracker.send(b.build());
        }
    }


    /**
     * Category from the event, the passed value as action, and no label.
     */
    public static void trackAssessmentEvent(Activity activity, GaHelper.Event event, String value) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);

            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();

            initHitBuilder(b);

            b.setCategory(event.gaEventCategory);
            b.setAction(value);

            tracker.send(b.build());
        }
    }

    /**
     * Unlike trackAssessmentEvent, the action comes from the Event constant and the passed value
     * becomes the label.
     */
    public static void trackCoachAssessmentEvent(Activity activity, GaHelper.Event event, String value) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);

            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();

            initHitBuilder(b);

            b.setCategory(event.gaEventCategory);
            b.setAction(event.gaEventAction);
            b.setLabel(value);

            tracker.send(b.build());
        }
    }

    /**
     * Action embeds the subscription number, e.g. 6 gives "coach subscription of 6"; no label is
     * set.
     */
    public static void trackPurchaseClick(final Activity activity, final int coachSubscription) {
        if (trackingEnabled) {
            Tracker tracker =
                getTracker(activity);

            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);
            b.setCategory(Event.COACH_PURCHASE.gaEventCategory);
            b.setAction(String.format(Locale.US, "coach subscription of %d", coachSubscription));

            tracker.send(b.build());
        }
    }

    /**
     * Category and action both come from COACH_PURCHASE_COMPLETED and the subscription number goes
     * to the label, so clicks and completions share the coach_purchase category.
     */
    public static void trackPurchaseCompleted(final Activity activity, final int coachSubscription) {
        if (trackingEnabled) {
            Tracker tracker = getTracker(activity);
            HitBuilders.EventBuilder b = new HitBuilders.EventBuilder();
            initHitBuilder(b);
            b.setCategory(Event.COACH_PURCHASE_COMPLETED.gaEventCategory);
            b.setAction(Event.COACH_PURCHASE_COMPLETED.gaEventAction);
            b.setLabel(Integer.toString(coachSubscription));
            tracker.send(b.build());
        }
    }

    /**
     * Sets the gender dimension; MALE maps to "Male", any other non-null Gender maps to "Female",
     * and null maps to "Other".
     */
    public static void setGenderCD(Gender gender) {
        // A null gender never overwrites a known value, so "Other" is stored only when nothing has
        // been set yet.
        if (gender == null && GaHelper.genderCDValue != null) {
            return;
        }

        if (gender == null) {
            GaHelper.genderCDValue = "Other";
        } else if (gender == Gender.MALE) {
            GaHelper.genderCDValue = "Male";
        } else {
            GaHelper.genderCDValue = "Female";
        }
    }

    /**
     * Buckets the count: 0 or below is "no trainings", 1 to 5, 6 to 10, and 11 or more is "more
     * than 10 trainings". For example, 10 gives "6-10 trainings".
     */
    public static void setTrainingExperienceCD(int count) {
        if (count > 10) {
            trainingCDValue = TrainingExperience.MORE_THAN_TEN_TRAINIGS.cdValue;
        } else if (count > 5) {
            trainingCDValue = TrainingExperience.SIX_TO_TEN_TRAININGS.cdValue;
        } else if (count > 0) {
            trainingCDValue = TrainingExperience.ONE_TO_FIVE_TRAINING.cdValue;
        } else {
            trainingCDValue = TrainingExperience.NO_EXP.cdValue;
        }
    }

    /**
     * Null is ignored, so the last known coach status stays in dimension 1.
     */
    public static void setCoachStatus(UserType userType) {
        if (userType != null) {
            coachCDValue = userType.cdValue;
        }
    }

    /**
     * Only raises the flag; the next hit of either kind carries the new-session marker and clears
     * it.
     */
    public static void startNewSession() {
        GaHelper.startNewSession = true;
    }

    /**
     * Turns a focus area into a short action word and sends it with "<withName> overview" as the
     * label through the four-argument trackEvent.
     */
    public static void trackWorkoutSelectedEvent(Activity activity, Event event, FocusArea focusArea, String withName) {
        if (trackingEnabled) {
            String value = null;

            // A constant not listed here leaves value null and sends a null action; a null
            // focusArea throws NullPointerException at this switch.
            switch (focusArea) {
            case CORE:
                value = "core";
                break;
            case UPPER_BODY:
                value = "upper";
                break;
            case FULL:
                value = "full";
                break;
            case LOWER_BODY:
                value = "lower";
                break;
            }

            // Goes through the Activity overload, which checks trackingEnabled again before it
            // gets the tracker.
            trackEvent(activity, event, value, String.format("%s overview", withName));
        }
    }
}
