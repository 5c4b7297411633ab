// Part of the stand-in for the app's gym backend (which cannot be had): the coach plan.
package com.dranolio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A week has
 * one day per training day; a day is warm-up, two workouts from the catalog and cool-down, chosen
 * by the goal and the week number. Saved workouts fill their slot; finishing a week or resetting
 * the coach plans the next one.
 */
final class CoachPlans {

    private static final int DEFAULT_TRAINING_DAYS = 3;

    static final class Slot {
        final String type;
        final String handle;
        final JsonObject configuration;
        JsonObject completed;
        long completedAt;

        Slot(String type, String handle, JsonObject configuration) {
            this.type = type;
            this.handle = handle;
            this.configuration = configuration;
        }
    }

    static final class Plan {
        int index;
        int weekIndex;
        long createdAt;
        List<List<Slot>> days = new ArrayList<>();
    }

    private final Catalog catalog;

    CoachPlans(Catalog catalog) {
        this.catalog = catalog;
    }

    /** A new plan in week 0; settings hold the coach/assessment answers. */
    Plan create(JsonObject settings, int index) {
        Plan plan = new Plan();
        plan.index = index;
        plan.weekIndex = 0;
        plan.createdAt = System.currentTimeMillis();
        plan.days = week(settings, 0, new ArrayList<List<Slot>>());
        return plan;
    }

    void finishWeek(Plan plan, JsonObject settings) {
        plan.weekIndex++;
        plan.createdAt = System.currentTimeMillis();
        plan.days = week(settings, plan.weekIndex, new ArrayList<List<Slot>>());
    }

    /**
     * After a change of goal or training days: days already begun stay, the others are planned
     * again.
     */
    void replan(Plan plan, JsonObject settings) {
        List<List<Slot>> begun = new ArrayList<>();
        for (List<Slot> day : plan.days) {
            for (Slot slot : day) {
                if (slot.completed != null) {
                    begun.add(day);
                    break;
                }
            }
        }
        plan.days = week(settings, plan.weekIndex, begun);
    }

    /**
     * Marks the slot {week, day, slot, coach} of a saved workout as done when it belongs to the
     * current week and holds that workout.
     */
    boolean complete(Plan plan, JsonObject slotRef, String handle, JsonObject historyItem) {
        if (plan == null || slotRef == null || slotRef.get("coach").getAsInt() != plan.index
                || slotRef.get("week").getAsInt() != plan.weekIndex) {
            return false;
        }
        int day = slotRef.get("day").getAsInt();
        int slotIndex = slotRef.get("slot").getAsInt();
        if (day < 0 || day >= plan.days.size() || slotIndex < 0 || slotIndex >= plan.days.get(day).size()) {
            return false;
        }
        Slot slot = plan.days.get(day).get(slotIndex);
        if (!slot.handle.equals(handle) || slot.completed != null) {
            return false;
        }
        slot.completed = historyItem;
        slot.completedAt = System.currentTimeMillis();
        return true;
    }

    /** The plan in the shape of the app's NetworkCoachPlan. */
    JsonObject toJson(Plan plan, JsonObject settings, boolean paid) {
        int currentDay = plan.days.size() - 1;
        for (int i = 0; i < plan.days.size(); i++) {
            if (hasPending(plan.days.get(i))) {
                currentDay = i;
                break;
            }
        }
        JsonArray days = new JsonArray();
        for (List<Slot> day : plan.days) {
            JsonArray exercises = new JsonArray();
            for (Slot slot : day) {
                JsonObject wrapper = new JsonObject();
                JsonObject exercise = new JsonObject();
                wrapper.add("configuration", slot.configuration);
                if (slot.completed != null) {
                    wrapper.addProperty("created_at", date(slot.completedAt));
                    wrapper.add("workout", slot.completed);
                    exercise.add("completed", wrapper);
                } else {
                    wrapper.addProperty("created_at", date(plan.createdAt));
                    wrapper.add("workout", workoutReference(slot));
                    exercise.add("pending", wrapper);
                }
                exercises.add(exercise);
            }
            days.add(exercises);
        }
        JsonObject currentWeek = weekFlags(plan.weekIndex);
        currentWeek.add("days", days);

        JsonObject json = new JsonObject();
        copy(settings, "goal_focus", json);
        json.addProperty("index", plan.index);
        json.addProperty("current_week_index", plan.weekIndex);
        json.addProperty("current_day_index", currentDay);
        json.addProperty("next_day_index", Math.min(currentDay + 1, plan.days.size() - 1));
        json.add("current_week", currentWeek);
        json.add("next_week", weekFlags(plan.weekIndex + 1));
        json.addProperty("was_paid", paid);
        json.addProperty("training_days_per_week", trainingDays(settings));
        copy(settings, "pull_up_level", json);
        copy(settings, "dip_level", json);
        copy(settings, "enable_rowing", json);
        return json;
    }

    private List<List<Slot>> week(JsonObject settings, int weekIndex, List<List<Slot>> begun) {
        List<List<Slot>> days = new ArrayList<>(begun);
        List<String> pool = pool(settings);
        while (days.size() < trainingDays(settings)) {
            int dayIndex = days.size();
            List<Slot> day = new ArrayList<>();
            day.add(warmUpCoolDown("warmup"));
            for (int s = 0; s < 2; s++) {
                String type = pool.get((2 * dayIndex + s) % pool.size());
                JsonArray items = catalog.workouts(type);
                JsonObject item = items.get((weekIndex + dayIndex) % items.size()).getAsJsonObject();
                day.add(new Slot(type, item.get("handle").getAsString(), configuration(type, item, weekIndex)));
            }
            day.add(warmUpCoolDown("cooldown"));
            days.add(day);
        }
        return days;
    }

    /** Workout types for the goal; rowing only when it is enabled. */
    private static List<String> pool(JsonObject settings) {
        String goal = settings.has("goal_focus") && !settings.get("goal_focus").isJsonNull()
                ? settings.get("goal_focus").getAsString() : "";
        List<String> pool;
        if (goal.equals("strength")) {
            pool = new ArrayList<>(Arrays.asList("barbell_couplet", "barbell_workout"));
        } else if (goal.equals("conditioning")) {
            pool = new ArrayList<>(Arrays.asList("machine_workout", "exercise_challenge"));
        } else {
            pool = new ArrayList<>(Arrays.asList("barbell_couplet", "machine_workout", "barbell_workout", "exercise_challenge"));
        }
        boolean rowing = !settings.has("enable_rowing") || settings.get("enable_rowing").isJsonNull()
                || settings.get("enable_rowing").getAsBoolean();
        if (!rowing) {
            pool.remove("machine_workout");
        }
        return pool;
    }

    /**
     * What the slot asks for, in the keys the app matches against its stored workout: couplet
     * version reps and work sets, workout/rowing variant reps, challenge volume.
     */
    private static JsonObject configuration(String type, JsonObject item, int weekIndex) {
        JsonObject data = item.getAsJsonObject("data");
        JsonObject configuration = new JsonObject();
        if (type.equals("barbell_couplet")) {
            JsonArray versions = data.getAsJsonArray("versions");
            JsonObject version = versions.get(weekIndex % versions.size()).getAsJsonObject();
            configuration.add("repetitions", version.get("repetitions"));
            configuration.add("work_sets", data.get("work_sets"));
        } else if (type.equals("exercise_challenge")) {
            JsonArray versions = data.getAsJsonArray("versions");
            configuration.add("volume", versions.get(weekIndex % versions.size()).getAsJsonObject().get("volume"));
        } else {
            JsonArray variants = data.getAsJsonArray("variants");
            configuration.add("repetitions",
                    variants.get(Math.min(weekIndex, variants.size() - 1)).getAsJsonObject().get("repetitions"));
        }
        return configuration;
    }

    private Slot warmUpCoolDown(String name) {
        for (JsonElement element : catalog.workouts("warmup_cooldown")) {
            JsonObject item = element.getAsJsonObject();
            if (name.equals(item.get("name").getAsString())) {
                return new Slot("warmup_cooldown", item.get("handle").getAsString(), new JsonObject());
            }
        }
        throw new IllegalStateException("The catalog has no " + name);
    }

    private JsonObject workoutReference(Slot slot) {
        JsonObject item = catalog.item(slot.handle);
        JsonObject workout = new JsonObject();
        workout.addProperty("handle", slot.handle);
        workout.addProperty("type", slot.type);
        workout.add("name_href", item.get("name_href"));
        if (item.has("body_focus")) {
            workout.add("body_focus", item.get("body_focus"));
        }
        return workout;
    }

    private static boolean hasPending(List<Slot> day) {
        for (Slot slot : day) {
            if (slot.completed == null) {
                return true;
            }
        }
        return false;
    }

    private static int trainingDays(JsonObject settings) {
        JsonElement days = settings.get("training_days_per_week");
        int count = days != null && !days.isJsonNull() ? days.getAsInt() : DEFAULT_TRAINING_DAYS;
        return Math.max(1, Math.min(7, count));
    }

    /** In each block of four weeks the second is a technique week and the fourth a hell week. */
    private static JsonObject weekFlags(int weekIndex) {
        JsonObject week = new JsonObject();
        week.addProperty("is_technique_week", weekIndex % 4 == 1);
        week.addProperty("is_hell_week", weekIndex % 4 == 3);
        return week;
    }

    private static void copy(JsonObject from, String key, JsonObject to) {
        if (from.has(key) && !from.get(key).isJsonNull()) {
            to.add(key, from.get(key));
        }
    }

    /** The date format of the app's Gson (GsonInstanceBuilder), in UTC. */
    static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
