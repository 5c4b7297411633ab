/*
 * Persists gym user data in SharedPreferences, mostly as Gson JSON: the GymUser object, weight
 * recommendation maps, coach settings and one-time dialog flags go in the "gym_user" file. A
 * second file holds per-version "first download" markers and the force-update flag, so clear()
 * does not reach them. Reading or saving the user also pushes gender and workout count to
 * analytics through GaHelper. isFirstTimeUser and isFirstForCurrentVersion consume their marker as
 * they read it, so only the first call after a reset returns true.
 */
package com.dranolio.gym.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.fragments.assessment.TrainingGoal;
import com.dranolio.gym.fragments.settings.BodyParts;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.util.GaHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class GymUserManager {

    /**
     * Used both as the preferences file name and as the key of the user JSON inside that file.
     */
    protected static final String PREF_GYM_USER = "gym_user";

    protected static final String PREF_BARBELL_WORKOUT_WEIGHTS = "barbell_weights";

    protected static final String PREF_EXERCISES_WEIGHTS = "exercise_weights";

    protected static final String ROWING_INFO_DIALOG_SHOWN = "rowing_info_dialog_shown";
    protected static final String CHALLENGE_INFO_DIALOG_SHOWN = "challenge_info_dialog_shown";
    protected static final String BARBELL_WORKOUT_INFO_DIALOG_SHOWN = "barbell_workout_info_dialog_shown";
    protected static final String BARBELL_COUPLET_INFO_DIALOG_SHOWN = "barbell_couplet_info_dialog_shown";
    protected static final String COACH_GOAL_FOCI = "coach_goal_foci";
    protected static final String COACH_TRAINING_DAYS = "coach_training_days";
    protected static final String COACH_BODY_PARTS = "coach_body_parts";
    protected static final String COACH_TRAINING_GOAL = "coach_training_goal";
    protected static final String COACH_ROWING = "coach_rowing";
    protected static final String COACH_PULL_UP_LEVEL = "coach_pull_up_level";
    protected static final String COACH_DIP_LEVEL = "coach_dip_level";
    protected static final String COACH_USER = "coach_user";

    protected static final String COACH_HEIGHT = "coach_height";
    protected static final String COACH_WEIGHT = "coach_weight";

    protected static final String FIRST_TIME_USER = "first_time_user";
    protected static final String FORCE_UPDATE_FLAG = "force_update_flag";
    /**
     * Update markers to fetch new data on first start after app update
     */
    protected static final String FIRST_COACH_DOWNLOAD_AFTER_UPDATE_FORMAT = "first_coach_download_after_%d";
    protected static final String FIRST_WORKOUT_DOWNLOAD_AFTER_UPDATE_FORMAT = "first_workout_download_after_%d";

    private final Gson gson;

    private final SharedPreferences prefs;

    /**
     * Separate file, so clear(), which only empties prefs, leaves the update markers and
     * force-update flag in place.
     */
    private final SharedPreferences firstTimePrefs;

    public GymUserManager(Context context, Gson gson) {
        this.gson = gson;
        this.prefs = context.getSharedPreferences(PREF_GYM_USER, Context.MODE_PRIVATE);
        this.firstTimePrefs = context.getSharedPreferences("gym_update_marker", Context.MODE_PRIVATE);
    }

    public void saveUserObject(GymUser user) {
        // commit writes synchronously, unlike the apply calls elsewhere. A null user is stored as
        // the JSON text "null", which getUser later parses back to null, and in that case
        // analytics is not updated.
        prefs.edit().putString(PREF_GYM_USER, gson.toJson(user)).commit();

        // Set dimension in analytics if gender or completed workouts changed
        if (user != null) {
            GaHelper.setGenderCD(user.gender);
            GaHelper.setTrainingExperienceCD(user.completedWorkouts);
        }
    }

    public GymUser getUser() {
        // With no stored user the default "" parses to null, so callers must handle a null result.
        final GymUser gymUser = gson.fromJson(prefs.getString(PREF_GYM_USER, ""), GymUser.class);

        if (gymUser != null) {
            // Set analytics dimension in case saved gender or completed workouts have changed
            GaHelper.setGenderCD(gymUser.gender);
            GaHelper.setTrainingExperienceCD(gymUser.completedWorkouts);
        }
        return gymUser;
    }

    public void saveBarbellWorkoutWeights(Map<String, WeightRecommendation> barbellWorkoutWeights) {
        prefs.edit().putString(PREF_BARBELL_WORKOUT_WEIGHTS, gson.toJson(barbellWorkoutWeights)).apply();
    }

    public void saveExerciseWeights(Map<String, WeightRecommendation> exerciseWeights) {
        prefs.edit().putString(PREF_EXERCISES_WEIGHTS, gson.toJson(exerciseWeights)).apply();
    }

    public Map<String, WeightRecommendation> getBarbellWorkoutWeightRecommendations() {
        // The "{}" default gives an empty map when nothing has been saved yet.
        final String json = prefs.getString(PREF_BARBELL_WORKOUT_WEIGHTS, "{}");
        return gson.fromJson(json, new TypeToken<Map<String, WeightRecommendation>>() {}.getType());
    }

    public Map<String, WeightRecommendation> getExerciseWeightRecommendations() {
        final String json = prefs.getString(PREF_EXERCISES_WEIGHTS, "{}");
        return gson.fromJson(json, new TypeToken<Map<String, WeightRecommendation>>() {}.getType());
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public boolean isCoachUser() {
        return prefs.getBoolean(COACH_USER, false);
    }

    public void setCoachStatus(boolean isCoach) {
        // The old value is read before the write to detect a transition. true then false sets the
        // force-update flag, while false then false or any change to true does not.
        boolean lastStatus = isCoachUser();
        prefs.edit().putBoolean(COACH_USER, isCoach).commit();
        if (lastStatus && !isCoach) {
            // Coach status was removed
            setForceUpdateFlag(true);
        }

        if (isCoach) {
            GaHelper.setCoachStatus(GaHelper.UserType.Coach);
        } else {
            GaHelper.setCoachStatus(GaHelper.UserType.NoCoach);
        }
    }

    public void setCoachGoal(TrainingGoal coachGoal) {
        // Stores the enum's prefKey rather than its name. A null goal throws a
        // NullPointerException.
        prefs.edit().putString(COACH_TRAINING_GOAL, coachGoal.prefKey).apply();
    }

    public TrainingGoal getCoachGoal() {
        // Linear search over all goals. A missing key ("") or a stored key that no longer matches
        // any goal gives null.
        String coachGoalString = prefs.getString(COACH_TRAINING_GOAL, "");
        TrainingGoal trainingGoal = null;
        for (TrainingGoal goal : TrainingGoal.values()) {
            if (goal.prefKey.equals(coachGoalString)) {
                trainingGoal = goal;
                break;
            }
        }
        return trainingGoal;
    }

    public void setCoachTrainingDays(int trainingDays) {
        prefs.edit().putInt(COACH_TRAINING_DAYS, trainingDays).apply();
    }

    public Integer getCoachTrainingDays() {
        int value = prefs.getInt(COACH_TRAINING_DAYS, -1);
        // Any value of 0 or below, including the -1 default, counts as unset. For example, after
        // setCoachTrainingDays(0) this returns null.
        return value > 0 ? value : null;
    }

    public void setCoachGoalFoci(Set<TrainingGoals> trainingGoals) {
        prefs.edit().putString(COACH_GOAL_FOCI, gson.toJson(trainingGoals)).apply();
    }

    public Set<TrainingGoals> getCoachGoalFoci() {
        // A missing key parses "" to null, which becomes an empty set, so callers never get null.
        Set<TrainingGoals> trainingGoals = gson.fromJson(prefs.getString(COACH_GOAL_FOCI, ""), new TypeToken<Set<TrainingGoals>>() {}.getType());
        return trainingGoals == null ? Collections.<TrainingGoals>emptySet() : trainingGoals;
    }

    public void setCoachBodyParts(Set<BodyParts> bodyParts) {
        prefs.edit().putString(COACH_BODY_PARTS, gson.toJson(bodyParts)).apply();
    }

    public Set<BodyParts> getCoachBodyParts() {
        Set<BodyParts> bodyParts = gson.fromJson(prefs.getString(COACH_BODY_PARTS, ""), new TypeToken<Set<BodyParts>>() {}.getType());
        Set<BodyParts> result = bodyParts;
        // The empty set returned here is immutable, unlike the deserialized set in the other
        // branch.
        if (result == null) {
            result = Collections.emptySet();
        } else if (getUser() != null && Gender.FEMALE.equals(getUser().gender)) {
            // Map female body parts to old value
            if (result.contains(BodyParts.GLUTES)) {
                // Swaps GLUTES for BUTT only in the returned set, never in stored prefs, so the
                // swap runs again on every call. Each getUser call here parses the JSON again and
                // refreshes the analytics dimensions.
                bodyParts.remove(BodyParts.GLUTES);
                bodyParts.add(BodyParts.BUTT);
            }
        }
        return result;
    }

    public void setCoachDipLevel(int dipLevel) {
        prefs.edit().putInt(COACH_DIP_LEVEL, dipLevel).apply();
    }

    public Integer getCoachDipLevel() {
        final int dips = prefs.getInt(COACH_DIP_LEVEL, -1);
        // -1 is the "unset" sentinel, so storing -1 reads back as null, while 0 and other values
        // come back as given.
        return dips != -1 ? dips : null;
    }

    public void setCoachPullUpLevel(int pullUpLevel) {
        prefs.edit().putInt(COACH_PULL_UP_LEVEL, pullUpLevel).apply();
    }

    public Integer getCoachPullUpLevel() {
        final int dips = prefs.getInt(COACH_PULL_UP_LEVEL, -1);
        return dips != -1 ? dips : null;
    }

    public Boolean getRowingEnabled() {
        // contains separates "never set" (null) from an explicit false.
        if (!prefs.contains(COACH_ROWING)) {
            return null;
        }
        return prefs.getBoolean(COACH_ROWING, false);
    }

    public void setRowingEnabled(boolean enabled) {
        prefs.edit().putBoolean(COACH_ROWING, enabled).apply();
    }

    public boolean wasBarbellCoupletInfoDialogAlreadyShown() {
        return prefs.getBoolean(BARBELL_COUPLET_INFO_DIALOG_SHOWN, false);
    }

    /**
     * These dialog flags only go from false to true. The only way back is clear(), which resets
     * all of them.
     */
    public void setBarbellCoupletInfoDialogAlreadyShown() {
        prefs.edit().putBoolean(BARBELL_COUPLET_INFO_DIALOG_SHOWN, true).apply();
    }

    public boolean wasBarbellWorkoutInfoDialogAlreadyShown() {
        return prefs.getBoolean(BARBELL_WORKOUT_INFO_DIALOG_SHOWN, false);
    }

    public void setBarbellWorkoutInfoDialogAlreadyShown() {
        prefs.edit().putBoolean(BARBELL_WORKOUT_INFO_DIALOG_SHOWN, true).apply();
    }

    public boolean wasRowingInfoDialogAlreadyShown() {
        return prefs.getBoolean(ROWING_INFO_DIALOG_SHOWN, false);
    }

    public void setRowingInfoDialogAlreadyShown() {
        prefs.edit().putBoolean(ROWING_INFO_DIALOG_SHOWN, true).apply();
    }

    public boolean wasChallengeInfoDialogAlreadyShown() {
        return prefs.getBoolean(CHALLENGE_INFO_DIALOG_SHOWN, false);
    }

    public void setChallengeInfoDialogAlreadyShown() {
        prefs.edit().putBoolean(CHALLENGE_INFO_DIALOG_SHOWN, true).apply();
    }

    public boolean isFirstTimeUser() {
        // Consumes the flag on read: the first call returns true and stores false, and later calls
        // return false until clear() empties prefs.
        boolean firstTime = prefs.getBoolean(FIRST_TIME_USER, true);
        if (firstTime) {
            prefs.edit().putBoolean(FIRST_TIME_USER, false).apply();
        }
        return firstTime;
    }

    public boolean isFirstCoachDownloadForCurrentVersion() {
        // Coach and workout markers use separate key formats, so each is consumed on its own. With
        // 362 the key is "first_coach_download_after_362".
        return isFirstForCurrentVersion(FIRST_COACH_DOWNLOAD_AFTER_UPDATE_FORMAT, 362);
    }

    public boolean isFirstWorkoutDownloadForCurrentVersion() {
        return isFirstForCurrentVersion(FIRST_WORKOUT_DOWNLOAD_AFTER_UPDATE_FORMAT, 362);
    }

    protected boolean isFirstForCurrentVersion(String keyFormat, int version) {
        // Locale.US keeps the formatted number in ASCII digits, so the key is the same whatever
        // the device locale.
        final String key = String.format(Locale.US, keyFormat, version);
        boolean isFirstDownload = firstTimePrefs.getBoolean(key, true);
        if (isFirstDownload) {
            // delete old values to reduce storage
            final SharedPreferences.Editor edit = firstTimePrefs.edit();
            // This apply writes the marker. The removals below keep using the same editor, and the
            // second apply writes them.
            edit.putBoolean(key, false).apply();
            // Removes the ten previous keys. For version 362 that is the keys for 352 through 361,
            // and anything older stays.
            for (int i = version - 10; i < version; i++) {
                edit.remove(String.format(Locale.US, keyFormat, i));
            }
            edit.apply();

        }
        return isFirstDownload;
    }

    public void setForceUpdateFlag(boolean value) {
        // Stored in firstTimePrefs, so clear() on the user prefs does not reset it.
        firstTimePrefs.edit().putBoolean(FORCE_UPDATE_FLAG, value).apply();
    }

    public boolean getForceUpdateFlag() {
        return firstTimePrefs.getBoolean(FORCE_UPDATE_FLAG, false);
    }
}
