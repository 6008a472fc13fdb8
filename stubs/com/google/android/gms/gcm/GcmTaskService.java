/*
 * Stand-in for Google Play services' GcmTaskService (not served): the service whose onRunTask
 * GcmNetworkManager's stand-in calls, on a background thread, for each scheduled task.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    /**
     * Runs one task on a background thread. Returns GcmNetworkManager.RESULT_SUCCESS,
     * RESULT_RESCHEDULE (run again later) or RESULT_FAILURE.
     */
    public abstract int onRunTask(TaskParams params);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Tasks reach the service through GcmNetworkManager, not through start intents.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Gives an instance made by GcmNetworkManager its context, as the system does for a service. */
    void attachForTasks(Context context) {
        attachBaseContext(context);
    }
}
