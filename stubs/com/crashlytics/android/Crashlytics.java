/*
 * Stand-in for Fabric's Crashlytics (not served): the keys the app sets are only logged.
 */
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void setUserIdentifier(String identifier) {
        Log.i(TAG, "user " + identifier);
    }

    public static void setLong(String key, long value) {
        Log.i(TAG, key + "=" + value);
    }

    public static void setBool(String key, boolean value) {
        Log.i(TAG, key + "=" + value);
    }
}
