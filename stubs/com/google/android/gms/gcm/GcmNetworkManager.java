/*
 * Stand-in for Google Play services' GcmNetworkManager (not served). A scheduled task is posted
 * on the main looper at the start of its execution window; then an instance of its service,
 * attached to the application context, runs onRunTask on a background thread. RESULT_RESCHEDULE
 * posts the task again after a back-off (30 s, doubling up to an hour). Pending tasks live as
 * long as the process.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GcmNetworkManager {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private static final String TAG = "GcmNetworkManager";
    private static final long INITIAL_BACKOFF_MS = 30_000L;
    private static final long MAX_BACKOFF_MS = 3_600_000L;

    private static GcmNetworkManager sInstance;
    private static final ExecutorService sWorker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "gcm-task");
        t.setDaemon(true);
        return t;
    });

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Pending (posted, not yet started) runs, by service name and tag. */
    private final Map<String, Runnable> mPending = new HashMap<>();

    private GcmNetworkManager(Context context) {
        mContext = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new GcmNetworkManager(app);
        }
        return sInstance;
    }

    public synchronized void schedule(Task task) {
        // A Task that is not a OneoffTask gets no delay and runs once, whereas the library repeats
        // a PeriodicTask at its period.
        long delayMs = task instanceof OneoffTask ? ((OneoffTask) task).windowStartSeconds * 1000 : 0;
        String key = key(task.service, task.tag);
        Runnable pending = mPending.get(key);
        if (pending != null) {
            if (!task.updateCurrent) {
                return;
            }
            mHandler.removeCallbacks(pending);
        }
        post(task, delayMs, INITIAL_BACKOFF_MS);
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        String prefix = service.getName() + "#";
        for (Iterator<Map.Entry<String, Runnable>> it = mPending.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Runnable> entry = it.next();
            if (entry.getKey().startsWith(prefix)) {
                mHandler.removeCallbacks(entry.getValue());
                it.remove();
            }
        }
    }

    private synchronized void post(final Task task, long delayMs, final long nextBackoffMs) {
        final String key = key(task.service, task.tag);
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (GcmNetworkManager.this) {
                    if (mPending.get(key) != this) {
                        return;
                    }
                    mPending.remove(key);
                }
                runTask(task, nextBackoffMs);
            }
        };
        mPending.put(key, run);
        mHandler.postDelayed(run, delayMs);
    }

    private void runTask(final Task task, final long backoffMs) {
        final GcmTaskService service;
        try {
            service = task.service.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Cannot create " + task.getServiceName(), e);
            return;
        }
        service.attachForTasks(mContext);
        // The service is made and given onCreate here, once for each run, and is never started or
        // bound; in the library, Google Play services reaches the service declared in the manifest
        // through the system.
        service.onCreate();
        sWorker.execute(new Runnable() {
            @Override
            public void run() {
                int result;
                try {
                    result = service.onRunTask(new TaskParams(task.tag));
                } catch (RuntimeException e) {
                    Log.e(TAG, "Task " + task.tag + " threw", e);
                    result = RESULT_FAILURE;
                }
                Log.i(TAG, "Task " + task.tag + " of " + task.getServiceName() + ": " + result);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        service.onDestroy();
                    }
                });
                if (result == RESULT_RESCHEDULE) {
                    synchronized (GcmNetworkManager.this) {
                        // A newer schedule of the same tag takes precedence over the retry.
                        if (!mPending.containsKey(key(task.service, task.tag))) {
                            post(task, backoffMs, Math.min(backoffMs * 2, MAX_BACKOFF_MS));
                        }
                    }
                }
            }
        });
    }

    private static String key(Class<?> service, String tag) {
        return service.getName() + "#" + tag;
    }
}
