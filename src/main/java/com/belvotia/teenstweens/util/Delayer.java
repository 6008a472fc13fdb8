/*
 * Runs one callback after a delay on the calling thread's looper, with at most one callback
 * pending per instance. Each delay call cancels the callback before it and then posts the new one.
 * clearCallback cancels it without a replacement. The public constants are durations in
 * milliseconds for callers to pass to delay.
 */
package com.belvotia.teenstweens.util;

import android.os.Handler;

public class Delayer {

    public static final int PAIRS_DELAY = 500;
    public static final int WHACK_A_MOLE_DELAY = 350;
    public static final int EXE_COMPLETED_DELAY = 1500;
    public static final int SPLASH_DELAY = 1000;
    private static final int DEFAULT_DELAY_IN_MILLIS = 700;
    private Runnable mRunnable;
    private Handler mHandler;

    public Delayer() {
        mHandler = new Handler();
    }

    /**
     * Must be called on a thread with a looper, because a new Handler is bound to the current
     * thread. Example: calling delay(500, a) and then delay(350, b) within 500 ms runs only b.
     */
    public void delay(int millis, final DelayCallback callback) {
        clearCallback();
        mHandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                callback.afterDelay();
            }
        };
        mHandler.postDelayed(mRunnable,
                millis);
    }

    public void defaultDelay(DelayCallback callback) {
        delay(DEFAULT_DELAY_IN_MILLIS, callback);
    }

    /**
     * Also safe after the callback has run, since removing a runnable that is no longer queued
     * does nothing.
     */
    public void clearCallback() {
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }

    public interface DelayCallback {
        void afterDelay();
    }
}
