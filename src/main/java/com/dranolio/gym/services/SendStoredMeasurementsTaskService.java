/*
 * Runs queued sends as a GcmTaskService and passes all the work to an injected SaveWorkoutManager.
 * Each task run calls tryToSendQueue, and task initialization asks the manager to schedule tasks
 * when needed.
 */
package com.dranolio.gym.services;

import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.network.SaveWorkoutManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

/**
 * Sends stored measurements.
 */
public class SendStoredMeasurementsTaskService extends GcmTaskService {

    protected SaveWorkoutManager saveWorkoutManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, because onRunTask and onInitializeTasks both use
        // saveWorkoutManager and would fail with a null field otherwise.
        DIProvider.getDI(getApplicationContext()).inject(this);
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        saveWorkoutManager.tryToSendQueue();
        // Returns 0 for every run, whatever tryToSendQueue did.
        return 0;
    }

    @Override
    public void onInitializeTasks() {
        super.onInitializeTasks();
        saveWorkoutManager.scheduleTasksIfNecessary();
    }
}
