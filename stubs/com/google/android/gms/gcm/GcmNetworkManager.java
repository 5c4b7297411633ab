// Stand-in for com.google.android.gms.gcm.GcmNetworkManager of Google Play services GCM Network
// Manager (vendor SDK, not served by any registry here). A scheduled task really runs: once its
// window opens and the app's ConnectivityManager reports the connected network the task requires
// (checked again every second until it does), a new instance of its service is created on a
// background thread and its onRunTask is called. RESULT_RESCHEDULE runs it again later. Pending
// tasks are kept in memory for the process; a task with the tag of a pending one of the same
// service is ignored.
package com.google.android.gms.gcm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class GcmNetworkManager {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;

    private static final String TAG = "GcmNetworkManager";
    private static final long RESCHEDULE_DELAY_SECONDS = 30;
    private static final long NETWORK_CHECK_DELAY_SECONDS = 1;

    private static final ScheduledExecutorService EXECUTOR =
            Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "gcm-task");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private static final Map<String, ScheduledFuture<?>> PENDING = new HashMap<>();

    private final Context context;

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static GcmNetworkManager getInstance(Context context) {
        return new GcmNetworkManager(context.getApplicationContext());
    }

    public void schedule(Task task) {
        enqueue(task, task.windowStartSeconds);
    }

    public void cancelAllTasks(Class<? extends GcmTaskService> service) {
        synchronized (PENDING) {
            Iterator<Map.Entry<String, ScheduledFuture<?>>> it = PENDING.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, ScheduledFuture<?>> entry = it.next();
                if (entry.getKey().startsWith(service.getName() + "/")) {
                    entry.getValue().cancel(false);
                    it.remove();
                }
            }
        }
    }

    private void enqueue(final Task task, long delaySeconds) {
        final String key = task.service.getName() + "/" + task.tag;
        synchronized (PENDING) {
            if (PENDING.containsKey(key)) {
                return;
            }
            PENDING.put(key, EXECUTOR.schedule(new Runnable() {
                @Override
                public void run() {
                    synchronized (PENDING) {
                        PENDING.remove(key);
                    }
                    if (!hasRequiredNetwork(task)) {
                        enqueue(task, NETWORK_CHECK_DELAY_SECONDS);
                    } else if (runTask(task) == RESULT_RESCHEDULE) {
                        enqueue(task, RESCHEDULE_DELAY_SECONDS);
                    }
                }
            }, delaySeconds, TimeUnit.SECONDS));
        }
    }

    private boolean hasRequiredNetwork(Task task) {
        if (task.requiredNetwork == Task.NETWORK_STATE_ANY) {
            return true;
        }
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private int runTask(Task task) {
        try {
            GcmTaskService service = task.service.newInstance();
            service.attach(context);
            service.onCreate();
            try {
                return service.onRunTask(new TaskParams(task.extras));
            } finally {
                service.onDestroy();
            }
        } catch (Exception e) {
            Log.e(TAG, "Task " + task.tag + " failed", e);
            return RESULT_SUCCESS;
        }
    }
}
