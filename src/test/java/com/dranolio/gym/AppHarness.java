package com.dranolio.gym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.backend.BackendServers;
import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.OnboardingOptionsActivity;
import com.dranolio.gym.activities.UpdateWorkoutDataActivity;
import com.dranolio.gym.activities.WorkoutDetailActivity;
import com.dranolio.gym.activities.WorkoutListActivity;
import com.dranolio.gym.assessment.AnalyzeFragment;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity;
import com.dranolio.gym.assessment.fragments.UserDetailsFragment;
import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.network.GsonInstanceBuilder;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.LoginEmailParams;
import com.dranolio.gym.network.services.user.dranolio.LoginResponse;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.UserCredentials;
import com.dranolio.gym.user.UserObjectStore;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.devland.esperandro.Esperandro;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

/**
 * What the app-level tests and the launcher share: the device the app starts on, the statics to
 * drop after each test, users logged in through the screens or the API, the data update, and the
 * steps through screens that several tests take.
 */
public final class AppHarness {

    /** The password of every account the tests create. */
    public static final String PASSWORD = "secret123";

    private static final MediaType JSON = MediaType.parse("application/json");

    private AppHarness() {
    }

    /**
     * The backend replacement on its ports (fresh state), the granted permissions, a validated
     * network and WorkManager (whose manifest initializer Robolectric does not run).
     */
    public static Application prepare() throws IOException {
        BackendServers.start();
        BackendServers.reset();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivityManager = application.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), validated);
        WorkManagerImpl.setDelegate(new WorkManagerImpl(application,
                new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build(),
                new WorkManagerTaskExecutor()));
        return application;
    }

    /**
     * For the @After of every app-level test: runs what the main looper still holds, then drops the
     * statics the next test's Application would take over (Dagger graph, Esperandro's cached
     * preferences, Timber's trees, ButterKnife's click debounce) and starts a stopped backend again.
     */
    public static void reset() throws Exception {
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            DIProvider.reset();
            setStatic(Esperandro.class, "instance", null);
            setStatic(DebouncingOnClickListener.class, "enabled", true);
            Timber.uprootAll();
            BackendServers.start();
        }
    }

    /** Sets a private static field of a library that offers no reset of its own. */
    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Registers an e-mail account on the backend and confirms it through the mailed link. */
    public static void createConfirmedAccount(String email, String password) throws IOException {
        String body = "{\"user\":{\"email\":\"" + email + "\",\"password\":\"" + password
                + "\",\"first_name\":\"Test\",\"last_name\":\"User\",\"gender\":\"m\",\"terms_acceptance\":true}}";
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(BackendServers.API_BASE_URL + "user/v1/auth/password/register")
                .post(RequestBody.create(JSON, body)).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("register: " + response.code());
            }
        }
        openMailLink();
    }

    /** The last mail the user API has "sent": address, subject and text. */
    public static String lastMail() {
        return BackendServers.sentMails().get(BackendServers.sentMails().size() - 1).toString();
    }

    /** Opens the link of the last mail, as the user does in the mail program. */
    public static void openMailLink() throws IOException {
        String link = lastMail().substring(lastMail().indexOf("http://")).split("\\s")[0];
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("link: " + response.code());
            }
        }
    }

    /**
     * Logs a new confirmed account in through the login screens the launcher activity opens, as a
     * user does.
     *
     * @return the intent the login ends with (the main screen)
     */
    public static Intent logInThroughScreens(String email) throws Exception {
        createConfirmedAccount(email, PASSWORD);
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).create().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.loginButton).performClick();
        idleUntil(() -> login.findViewById(R.id.emailEdit) != null);
        type(login, R.id.emailEdit, email);
        type(login, R.id.passwordEdit, PASSWORD);
        login.findViewById(R.id.loginButton).performClick();
        idleUntil(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Logs a new confirmed account in through the user API, stored as LoginFragment stores it.
     *
     * @return the user's id
     */
    public static int logInThroughApi(String email) throws Exception {
        createConfirmedAccount(email, PASSWORD);
        LoginResponse login = new Retrofit.Builder().baseUrl(BackendServers.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(GsonInstanceBuilder.getDefaultGsonInstance()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(DranolioUserApi.class)
                .loginUsingEmail(LoginEmailParams.create(email, PASSWORD)).toBlocking().single();
        UserObjectStore store = userStore();
        store.saveUserObject(login.user);
        store.saveCreds(new UserCredentials(login.auth));
        return login.user.id;
    }

    /** The app's store of the logged-in user and credentials, with the app's Gson. */
    public static UserObjectStore userStore() {
        return new UserObjectStore(RuntimeEnvironment.getApplication(), GsonInstanceBuilder.getDefaultGsonInstance());
    }

    /**
     * Calls the backend as the logged-in user (if any), as other screens of the app do (the
     * onboarding saves its answers, the user settings their status); asserts success.
     *
     * @return the answer's body
     */
    public static String send(String method, String url, String json) throws IOException {
        UserCredentials credentials = userStore().getCredentials();
        Request.Builder request = new Request.Builder().url(url)
                .method(method, json == null ? null : RequestBody.create(JSON, json));
        if (credentials != null) {
            request.header("Authorization", AuthManager.createAuthString(credentials));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertTrue(response.message(), response.isSuccessful());
            return response.body().string();
        }
    }

    /** What the backend holds at the URL for the logged-in user, as JSON. */
    public static JsonObject getJson(String url) throws IOException {
        return new JsonParser().parse(send("GET", url, null)).getAsJsonObject();
    }

    /**
     * Runs the data update screen (with the intent given, e.g. the one the main screen starts it
     * with, or its own) until it finishes: catalog, texts and the user's data are stored then.
     */
    public static UpdateWorkoutDataActivity updateWorkoutData(Intent intent) throws Exception {
        UpdateWorkoutDataActivity update = Robolectric.buildActivity(UpdateWorkoutDataActivity.class,
                intent != null ? intent : UpdateWorkoutDataActivity.newIntent(RuntimeEnvironment.getApplication()))
                .create().get();
        idleUntil(update::isFinishing);
        return update;
    }

    /**
     * Answers the onboarding the data update opened as a new user does (gender, goal, every body
     * part, "try your first workout"), then the assessment it leads to (the first answer of each
     * question, the details as their dialogs offer them) up to its analysis, until the weights its
     * last update leads to are stored.
     *
     * @return the assessment screen, on its analysis
     */
    public static FragmentActivity onboard(UpdateWorkoutDataActivity update, Gender gender, TrainingGoals goal) throws Exception {
        FragmentActivity options = Robolectric.buildActivity(OnboardingOptionsActivity.class,
                assertStarted(update, OnboardingOptionsActivity.class)).setup().get();
        for (Object option : new Object[]{gender, goal}) {
            shadowOf(Looper.getMainLooper()).idle();
            options.findViewById(R.id.goalsContainer).findViewWithTag(option).performClick();
            tap(options, R.id.nextButton);
        }
        shadowOf(options).clickMenuItem(R.id.selectAll);
        tap(options, R.id.tryFirstWorkoutButton);
        FragmentActivity assessment = Robolectric.buildActivity(OnboardingAssessmentActivity.class,
                assertStarted(options, OnboardingAssessmentActivity.class)).setup().get();
        // The coach flow has seven screens before the analysis, the free flow three.
        for (int step = 0; step < 7; step++) {
            Fragment screen = assessment.getSupportFragmentManager().findFragmentById(R.id.assessmentDetail);
            if (screen instanceof AnalyzeFragment) {
                break;
            } else if (screen instanceof UserDetailsFragment) {
                String[] dialogs = {"birtday", "height", "weight"};
                int[] cells = {R.id.birthdayDetailCell, R.id.heightDetailCell, R.id.weightDetailCell};
                for (int i = 0; i < cells.length; i++) {
                    tap(assessment, cells[i]);
                    answerDialog(assessment, dialogs[i], AlertDialog.BUTTON_POSITIVE);
                }
                tap(assessment, R.id.buttonTextView);
            } else {
                ((ViewGroup) screen.getView().findViewById(R.id.viewGroup)).getChildAt(0).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        idleUntil(() -> assessment.getSharedPreferences("gym_user", 0).contains("exercise_weights"));
        return assessment;
    }

    /**
     * A user logged in through the screens, on the main screen they lead to; it fetches the weights
     * on start and runs the data update on resume, both waited for.
     */
    public static MainActivity logInWithCatalog(String email) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logInThroughScreens(email)).setup().get();
        updateWorkoutData(shadowOf(main).getNextStartedActivityForResult().intent);
        idleUntil(() -> main.getSharedPreferences("gym_user", 0).contains("exercise_weights"));
        return main;
    }

    /** The list of a training type for a user without the coach subscription, once its first two rows show. */
    public static AppCompatActivity showList(MainActivity.ExerciseType type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutListActivity.class)
                .putExtra("extra_training_type", type).putExtra("extra_coach_user", false);
        AppCompatActivity list = Robolectric.buildActivity(WorkoutListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() >= 2);
        return list;
    }

    /** The overview screen of the first workout the list of the type shows. */
    public static AppCompatActivity openFirstWorkout(MainActivity.ExerciseType type) throws Exception {
        AppCompatActivity list = showList(type);
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent overview = shadowOf(list).getNextStartedActivityForResult().intent;
        Class<? extends AppCompatActivity> screen = Class.forName(overview.getComponent().getClassName())
                .asSubclass(AppCompatActivity.class);
        return Robolectric.buildActivity(screen, overview).setup().get();
    }

    /** The workout screen the overview starts; its clock starts at 0:00 after the six second countdown. */
    public static ActivityController<WorkoutDetailActivity> startWorkout(AppCompatActivity overview) throws Exception {
        shadowOf(overview).clearNextStartedActivities();
        tap(overview, R.id.startWorkoutButton);
        if (overview.getSupportFragmentManager().findFragmentByTag("equipment_dialog") != null) {
            answerDialog(overview, "equipment_dialog", AlertDialog.BUTTON_POSITIVE);
        }
        Intent start = shadowOf(overview).getNextStartedActivityForResult().intent;
        ActivityController<WorkoutDetailActivity> detail =
                Robolectric.buildActivity(WorkoutDetailActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return detail;
    }

    /** Rows the rowing workout of the overview in the given time, confirms the finish and rates it. */
    public static ActivityController<WorkoutDetailActivity> rowAndRate(AppCompatActivity overview, int seconds)
            throws Exception {
        ActivityController<WorkoutDetailActivity> controller = startWorkout(overview);
        WorkoutDetailActivity detail = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        tap(detail, R.id.nextButton);
        tap(detail, R.id.nextButton);
        answerDialog(detail, "rating", AlertDialog.BUTTON_POSITIVE);
        return controller;
    }

    /** A tap once the main looper is idle, then the main looper runs (ButterKnife re-enables clicks there). */
    public static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the field, replacing what it holds. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text the view with the id shows. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The fragment the activity shows in its content frame, once the main looper is idle. */
    public static Fragment currentFragment(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The activity's fragment of the type, null if there is none, once the main looper is idle. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The dialog the activity shows under the tag, once it is there. */
    public static AlertDialog dialog(FragmentActivity activity, String tag) throws Exception {
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Taps the button of the dialog shown under the tag; returns the dialog's message (null if none). */
    public static String answerDialog(FragmentActivity activity, String tag, int button) throws Exception {
        AlertDialog dialog = dialog(activity, tag);
        TextView message = dialog.findViewById(android.R.id.message);
        String text = message == null ? null : message.getText().toString();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /** Asserts that the activity started the given one next; returns that intent. */
    public static Intent assertStarted(Activity activity, Class<? extends Activity> next) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lays the list out at phone size and returns the row view at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Answers the Facebook login the activity started as the SDK's FacebookActivity does: a token
     * result for the SDK's own request, back through onActivityResult.
     */
    public static void facebookAnswers(Activity activity, String token) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "10" + token.length(),
                Collections.singleton("email"), null, AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3600000), null, null);
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, accessToken));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /** Draws the activity's window as it shows at 1080x1920 into a PNG. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
