// Stand-in for the app's gym backend (production_gym_backend_server), which cannot be had:
// catalog, texts, gym user, weights, assessment, coach, saved workouts, history, personal bests.
package com.dranolio.backend;

import com.dranolio.backend.Accounts.Account;
import com.dranolio.backend.BackendServers.Call;
import com.dranolio.backend.BackendServers.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Knows users through the id tokens of the user API stand-in ({@link Accounts}); everything per
 * user is kept in memory.
 */
final class GymBackend {

    /** What the backend keeps per user. */
    private static final class GymUser {
        Integer strengthLevel;
        Integer barbellLevel;
        Integer conditioningLevel;
        String gender;
        Float weight;
        /** Assessment and coach answers (one set of keys, as the app sends them). */
        final JsonObject settings = new JsonObject();
        /** Saved workouts, oldest first, in the shape of NetworkWorkoutHistoryItem. */
        final List<JsonObject> history = new ArrayList<>();
        final Map<String, Float> exerciseOneRm = new HashMap<>();
        final Map<String, Float> barbellWorkoutWeights = new HashMap<>();
        double totalWeights;
        CoachPlans.Plan coach;
    }

    private final String baseUrl;
    private final Catalog catalog;
    private final Accounts accounts;
    private final CoachPlans coachPlans;
    private final Map<Integer, GymUser> users = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();

    GymBackend(String baseUrl, Catalog catalog, Accounts accounts) {
        this.baseUrl = baseUrl;
        this.catalog = catalog;
        this.accounts = accounts;
        this.coachPlans = new CoachPlans(catalog);
        accounts.addDeleteListener(new Accounts.DeleteListener() {
            @Override
            public void accountDeleted(int userId) {
                users.remove(userId);
            }
        });
    }

    Reply handle(Call call) {
        String[] segments = call.segments();
        if (call.is("GET", "static/texts")) {
            return Reply.ok(catalog.texts(call.header("Accept-Language")));
        } else if (call.method.equals("GET") && segments.length == 2 && segments[0].equals("static")) {
            return media(segments[1]);
        } else if (call.is("GET", "workouts")) {
            JsonArray items = catalog.workouts(String.valueOf(call.query.get("type")));
            return items != null ? Reply.ok(items) : Reply.error(422, "type", "invalid");
        }

        Account account = accounts.authorized(call);
        if (account == null) {
            return accounts.refusal(call);
        }
        GymUser user = user(account);
        if (segments.length == 3 && segments[0].equals("workouts") && segments[2].equals("completed")
                && call.method.equals("POST")) {
            return saveWorkout(user, segments[1], call.json());
        } else if (call.is("GET", "assessment")) {
            return Reply.ok(user.settings);
        } else if (call.is("PATCH", "assessment")) {
            JsonObject update = call.json();
            // The answers set the user's gender and levels and re-plan the coach, as PATCH coach does.
            updateLevels(user, update, "current_gym_experience", "kind_of_gym_training");
            updateSettings(user, update);
            if (user.coach != null && replans(update)) {
                coachPlans.replan(user.coach, user.settings);
            }
            return Reply.ok(user.settings);
        } else if (call.path.equals("coach") || call.path.startsWith("coach/")) {
            return coach(user, account, call);
        } else if (segments[0].equals("users") && segments.length >= 2) {
            if (!segments[1].equals(String.valueOf(account.id))) {
                return Reply.error(403, "base", "forbidden");
            }
            return userResource(user, account, call, segments);
        }
        return null;
    }

    private Reply userResource(GymUser user, Account account, Call call, String[] segments) {
        String resource = segments.length > 2 ? segments[2] : "";
        if (segments.length == 2 && call.method.equals("GET")) {
            return Reply.ok(gymUser(user, account.id));
        } else if (segments.length == 2 && call.method.equals("PATCH")) {
            JsonObject update = call.json();
            updateLevels(user, update, "barbell_level", "conditioning_level");
            if (update.has("weight")) {
                user.weight = update.get("weight").getAsFloat();
            }
            return Reply.noContent();
        } else if (resource.equals("weights") && call.method.equals("GET")) {
            return Reply.ok(weights(user));
        } else if (resource.equals("workout_history") && call.method.equals("GET")) {
            return Reply.ok(history(user, call.query.get("per_page")));
        } else if (resource.equals("metrics") && segments.length == 4 && call.method.equals("GET")) {
            return Reply.ok(metrics(user, segments[3]));
        } else if (resource.equals("validate_subscription") && call.method.equals("POST")) {
            JsonObject result = new JsonObject();
            result.addProperty("user_subscribed", accounts.subscribed(account.id));
            return Reply.ok(result);
        }
        return null;
    }

    private Reply coach(GymUser user, Account account, Call call) {
        if (user.coach == null) {
            user.coach = coachPlans.create(user.settings, 1);
        }
        if (call.is("PATCH", "coach")) {
            JsonObject update = call.json();
            updateSettings(user, update);
            if (replans(update)) {
                coachPlans.replan(user.coach, user.settings);
            }
        } else if (call.is("POST", "coach/finish_current_week")) {
            coachPlans.finishWeek(user.coach, user.settings);
        } else if (call.is("POST", "coach/reset")) {
            user.coach = coachPlans.create(user.settings, user.coach.index + 1);
        } else if (!call.is("GET", "coach")) {
            return null;
        }
        return Reply.ok(coachPlans.toJson(user.coach, user.settings, accounts.subscribed(account.id)));
    }

    /** Sets the user's gender and strength level, and the two levels the update names as given. */
    private static void updateLevels(GymUser user, JsonObject update, String barbellLevel, String conditioningLevel) {
        if (update.has("gender")) {
            user.gender = Accounts.gender(update.get("gender").getAsString());
        }
        if (update.has("strength_level")) {
            user.strengthLevel = update.get("strength_level").getAsInt();
        }
        if (update.has(barbellLevel)) {
            user.barbellLevel = update.get(barbellLevel).getAsInt();
        }
        if (update.has(conditioningLevel)) {
            user.conditioningLevel = update.get(conditioningLevel).getAsInt();
        }
    }

    private static boolean replans(JsonObject update) {
        return update.has("goal_focus") || update.has("goal_foci") || update.has("training_days_per_week")
                || update.has("enable_rowing");
    }

    /**
     * Merges assessment/coach answers; a null value removes the key. Goals picked in the app
     * (goal_foci) also set the coach goal (goal_focus) the way the app converts them.
     */
    private void updateSettings(GymUser user, JsonObject update) {
        for (Map.Entry<String, JsonElement> entry : update.entrySet()) {
            if (entry.getValue().isJsonNull()) {
                user.settings.remove(entry.getKey());
            } else {
                user.settings.add(entry.getKey(), entry.getValue());
            }
        }
        if (update.has("goal_foci") && !update.has("goal_focus") && update.get("goal_foci").isJsonArray()) {
            Set<String> goals = new HashSet<>();
            for (JsonElement goal : update.getAsJsonArray("goal_foci")) {
                goals.add(goal.getAsString());
            }
            String goalFocus = goalFocus(goals, !"f".equals(user.gender));
            if (goalFocus != null) {
                user.settings.addProperty("goal_focus", goalFocus);
            }
        }
    }

    /** The app's TrainingGoals.convertTrainingGoal, on the JSON names. */
    private static String goalFocus(Set<String> goals, boolean male) {
        if (goals.isEmpty()) {
            return null;
        }
        if (goals.size() == 1) {
            String goal = goals.iterator().next();
            if (goal.equals("lose_weight")) {
                return "conditioning";
            }
            if (goal.equals("gain_muscle") && male) {
                return "strength";
            }
            return "strength_and_conditioning";
        }
        if (!male && goals.contains("lose_weight")) {
            return "conditioning";
        }
        if (male && goals.contains("gain_muscle") && !goals.contains("lose_weight")) {
            return "strength";
        }
        return "strength_and_conditioning";
    }

    /**
     * POST to a catalog item's completed_workout_href: adds the workout to the history, updates
     * weights and totals, and fills its coach slot.
     */
    private Reply saveWorkout(GymUser user, String handle, JsonObject body) {
        JsonObject workout = catalog.item(handle);
        if (workout == null) {
            return null;
        }
        String type = catalog.typeOf(handle);
        JsonObject data = workout.getAsJsonObject("data");
        JsonObject item = new JsonObject();
        item.addProperty("id", UUID.randomUUID().toString());
        item.addProperty("handle", handle);
        item.addProperty("type", type);
        item.add("name_href", workout.get("name_href"));
        if (workout.has("body_focus")) {
            item.add("body_focus", workout.get("body_focus"));
        }
        item.addProperty("points", number(body, "points"));
        item.addProperty("time", (int) number(body, "time"));
        item.addProperty("starred", body.has("starred") && body.get("starred").getAsBoolean());
        item.addProperty("created_at", System.currentTimeMillis() / 1000);

        if (type.equals("barbell_couplet")) {
            int repetitions = (int) number(body, "repetitions");
            float oneRmEx1 = number(body, "weight_ex1");
            float oneRmEx2 = number(body, "weight_ex2");
            item.addProperty("repetitions", repetitions);
            item.addProperty("weight_ex1", oneRmEx1);
            item.addProperty("weight_ex2", oneRmEx2);
            item.add("work_sets", data.get("work_sets"));
            JsonObject version = find(data.getAsJsonArray("versions"), "repetitions", repetitions);
            if (version != null) {
                item.add("percent_of_one_rm", version.get("percent_of_one_rm"));
            }
            JsonArray exercises = data.getAsJsonArray("exercises");
            user.exerciseOneRm.put(nameKey(exercises.get(0)), oneRmEx1);
            user.exerciseOneRm.put(nameKey(exercises.get(1)), oneRmEx2);
            user.totalWeights += (number(body, "real_weight_ex1") + number(body, "real_weight_ex2"))
                    * repetitions * data.get("work_sets").getAsInt();
        } else if (type.equals("barbell_workout")) {
            int rounds = (int) number(body, "repetitions");
            float weight = number(body, "weight");
            item.addProperty("repetitions", rounds);
            item.addProperty("weight_level", weight);
            user.barbellWorkoutWeights.put(Catalog.nameKey(workout.get("name_href").getAsString()), weight);
            int repetitionsPerRound = 0;
            for (JsonElement round : data.getAsJsonArray("rounds")) {
                for (JsonElement exercise : round.getAsJsonObject().getAsJsonArray("exercises")) {
                    repetitionsPerRound += exercise.getAsJsonObject().get("repetitions").getAsInt();
                }
            }
            user.totalWeights += weight * repetitionsPerRound * rounds;
        } else if (type.equals("exercise_challenge")) {
            int volume = (int) number(body, "volume");
            float weight = number(body, "weight");
            item.addProperty("volume", volume);
            item.addProperty("weight_level", weight);
            JsonObject version = find(data.getAsJsonArray("versions"), "volume", volume);
            if (version != null) {
                user.exerciseOneRm.put(nameKey(data.get("exercise")),
                        weight / version.get("percent_of_one_rm").getAsFloat());
            }
            user.totalWeights += weight * volume;
        } else if (type.equals("machine_workout")) {
            item.addProperty("repetitions", (int) number(body, "repetitions"));
        }

        if (!type.equals("warmup_cooldown")) {
            JsonObject best = best(user, item);
            item.addProperty("personal_best", best == null || better(item, best));
        }
        user.history.add(item);
        JsonObject slot = body.has("coach_schedule_slot") ? body.getAsJsonObject("coach_schedule_slot") : null;
        coachPlans.complete(user.coach, slot, handle, item);
        return Reply.noContent();
    }

    /** The user as the app's GymUser reads it; metrics maps each done workout to its PB URL. */
    private JsonObject gymUser(GymUser user, int userId) {
        int completed = 0;
        double points = 0;
        Map<String, String> metrics = new LinkedHashMap<>();
        for (JsonObject item : user.history) {
            String type = item.get("type").getAsString();
            if (!type.equals("warmup_cooldown")) {
                completed++;
                points += item.get("points").getAsDouble();
                String handle = item.get("handle").getAsString();
                metrics.put(handle, baseUrl + "users/" + userId + "/metrics/" + handle);
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("completed_workouts", completed);
        json.addProperty("total_points", points);
        json.addProperty("total_weights", user.totalWeights);
        json.add("metrics", BackendServers.GSON.toJsonTree(metrics));
        json.addProperty("strength_level", user.strengthLevel);
        json.addProperty("barbell_level", user.barbellLevel);
        json.addProperty("conditioning_level", user.conditioningLevel);
        json.addProperty("gender", user.gender);
        return json;
    }

    /**
     * Weight recommendations: what the user last lifted ("custom"), else the data file's start
     * weight for the gender ("initial").
     */
    private JsonObject weights(GymUser user) {
        Map<String, Float> exercises = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : catalog.initialWeights("exercises")) {
            exercises.put(entry.getKey(), catalog.initialWeight("exercises", entry.getKey(), user.gender));
        }
        JsonArray exerciseList = new JsonArray();
        Set<String> names = new HashSet<>(exercises.keySet());
        names.addAll(user.exerciseOneRm.keySet());
        for (String name : names) {
            boolean custom = user.exerciseOneRm.containsKey(name);
            JsonObject recommendation = new JsonObject();
            recommendation.addProperty("name", name);
            recommendation.addProperty("one_rm", custom ? user.exerciseOneRm.get(name) : exercises.get(name));
            recommendation.addProperty("one_rm_type", custom ? "custom" : "initial");
            exerciseList.add(recommendation);
        }
        JsonArray workoutList = new JsonArray();
        names = new HashSet<>();
        for (Map.Entry<String, JsonElement> entry : catalog.initialWeights("barbell_workouts")) {
            names.add(entry.getKey());
        }
        names.addAll(user.barbellWorkoutWeights.keySet());
        for (String name : names) {
            boolean custom = user.barbellWorkoutWeights.containsKey(name);
            JsonObject recommendation = new JsonObject();
            recommendation.addProperty("name", name);
            recommendation.addProperty("weight", custom ? user.barbellWorkoutWeights.get(name)
                    : catalog.initialWeight("barbell_workouts", name, user.gender));
            recommendation.addProperty("weight_type", custom ? "custom" : "initial");
            workoutList.add(recommendation);
        }
        JsonObject json = new JsonObject();
        json.add("exercises", exerciseList);
        json.add("barbell_workouts", workoutList);
        return json;
    }

    /** Newest first, at most per_page items; each says whether it is still the best of its kind. */
    private JsonArray history(GymUser user, String perPage) {
        int limit = perPage != null && !perPage.isEmpty() ? Integer.parseInt(perPage) : Integer.MAX_VALUE;
        JsonArray list = new JsonArray();
        for (int i = user.history.size() - 1; i >= 0 && list.size() < limit; i--) {
            JsonObject item = user.history.get(i).deepCopy();
            if (!item.get("type").getAsString().equals("warmup_cooldown")) {
                item.addProperty("current_personal_best", best(user, item) == user.history.get(i));
            }
            list.add(item);
        }
        return list;
    }

    /**
     * Personal bests of one workout, as TrainingVariants: one per variant (couplet and rowing by
     * repetitions, barbell workout by repetitions and weight, challenge by volume and weight).
     */
    private JsonArray metrics(GymUser user, String handle) {
        Map<String, List<JsonObject>> variants = new LinkedHashMap<>();
        for (JsonObject item : user.history) {
            if (item.get("handle").getAsString().equals(handle)) {
                String key = variantKey(item);
                if (!variants.containsKey(key)) {
                    variants.put(key, new ArrayList<JsonObject>());
                }
                variants.get(key).add(item);
            }
        }
        JsonArray list = new JsonArray();
        for (List<JsonObject> sessions : variants.values()) {
            JsonObject last = sessions.get(sessions.size() - 1);
            JsonObject variant = new JsonObject();
            variant.add("best_session", session(best(user, last)));
            variant.add("last_session", session(last));
            JsonElement repetitions = last.has("repetitions") ? last.get("repetitions") : last.get("volume");
            variant.add("repetitions", repetitions);
            variant.addProperty("volume", last.has("volume") ? last.get("volume").getAsInt() : repetitions.getAsInt());
            if (last.has("weight_level")) {
                variant.add("weight_level", last.get("weight_level"));
            }
            list.add(variant);
        }
        return list;
    }

    private static JsonObject session(JsonObject item) {
        JsonObject session = new JsonObject();
        for (String key : new String[]{"starred", "created_at", "time", "points", "weight_ex1", "weight_ex2"}) {
            if (item.has(key)) {
                session.add(key, item.get(key));
            }
        }
        return session;
    }

    /** The best saved session of the item's variant, or null when there is none yet. */
    private static JsonObject best(GymUser user, JsonObject item) {
        JsonObject best = null;
        String handle = item.get("handle").getAsString();
        String key = variantKey(item);
        for (JsonObject other : user.history) {
            if (other.get("handle").getAsString().equals(handle) && variantKey(other).equals(key)
                    && (best == null || better(other, best))) {
                best = other;
            }
        }
        return best;
    }

    private static String variantKey(JsonObject item) {
        String type = item.get("type").getAsString();
        if (type.equals("barbell_couplet") || type.equals("machine_workout")) {
            return "r" + item.get("repetitions").getAsInt();
        } else if (type.equals("barbell_workout")) {
            return "r" + item.get("repetitions").getAsInt() + "w" + item.get("weight_level").getAsFloat();
        } else if (type.equals("exercise_challenge")) {
            return "v" + item.get("volume").getAsInt() + "w" + item.get("weight_level").getAsFloat();
        }
        return "";
    }

    /**
     * Couplets: more weight wins; the others: less time wins. On a tie a starred session wins.
     */
    private static boolean better(JsonObject a, JsonObject b) {
        float scoreA;
        float scoreB;
        if (a.get("type").getAsString().equals("barbell_couplet")) {
            scoreA = a.get("weight_ex1").getAsFloat() + a.get("weight_ex2").getAsFloat();
            scoreB = b.get("weight_ex1").getAsFloat() + b.get("weight_ex2").getAsFloat();
        } else {
            scoreA = -a.get("time").getAsInt();
            scoreB = -b.get("time").getAsInt();
        }
        if (scoreA != scoreB) {
            return scoreA > scoreB;
        }
        return a.get("starred").getAsBoolean() && !b.get("starred").getAsBoolean();
    }

    /**
     * Pictures and videos the catalog and the movement training point at (static/<name>): plain
     * placeholders made here, as the media host cannot be had either.
     */
    private Reply media(String name) {
        String lower = name.toLowerCase(java.util.Locale.US);
        boolean png = lower.endsWith(".png");
        boolean jpg = lower.endsWith(".jpg") || lower.endsWith(".jpeg");
        if (!png && !jpg && !lower.endsWith(".mp4")) {
            return null;
        }
        byte[] bytes = media.get(lower);
        if (bytes == null) {
            if (png || jpg) {
                BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D graphics = image.createGraphics();
                graphics.setColor(Color.GRAY);
                graphics.fillRect(0, 0, 320, 180);
                graphics.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ImageIO.write(image, png ? "png" : "jpg", out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                bytes = out.toByteArray();
            } else {
                bytes = new byte[16 * 1024];
            }
            media.put(lower, bytes);
        }
        return new Reply(200, png ? "image/png" : jpg ? "image/jpeg" : "video/mp4", bytes);
    }

    private GymUser user(Account account) {
        GymUser user = users.get(account.id);
        if (user == null) {
            user = new GymUser();
            user.gender = account.gender;
            users.put(account.id, user);
        }
        return user;
    }

    private static JsonObject find(JsonArray array, String key, int value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.get(key).getAsInt() == value) {
                return object;
            }
        }
        return null;
    }

    private static String nameKey(JsonElement exercise) {
        return Catalog.nameKey(exercise.getAsJsonObject().get("name_href").getAsString());
    }

    private static float number(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsFloat() : 0;
    }
}
