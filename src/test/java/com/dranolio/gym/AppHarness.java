package com.dranolio.gym;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dranolio.backend.BackendServers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * What the device gives the app before it starts, for the app-level tests and the launcher: the
 * backend replacement on its ports (fresh state), the granted permissions, a validated network and
 * WorkManager (whose manifest initializer Robolectric does not run).
 */
public final class AppHarness {

    private AppHarness() {
    }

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
        OkHttpClient client = new OkHttpClient();
        String body = "{\"user\":{\"email\":\"" + email + "\",\"password\":\"" + password
                + "\",\"first_name\":\"Test\",\"last_name\":\"User\",\"gender\":\"m\",\"terms_acceptance\":true}}";
        try (Response response = client.newCall(new Request.Builder()
                .url(BackendServers.API_BASE_URL + "user/v1/auth/password/register")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("register: " + response.code());
            }
        }
        String mail = BackendServers.sentMails().get(BackendServers.sentMails().size() - 1).body;
        String link = mail.substring(mail.indexOf("http://"));
        link = link.split("\\s")[0];
        try (Response response = client.newCall(new Request.Builder().url(link).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("confirm: " + response.code());
            }
        }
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
