/*
 * Stand-in for Google Play services' GCM OneoffTask (not served): a task run once, at the start
 * of its execution window. Network, charging and persistence settings are accepted and ignored:
 * this machine is always connected, and tasks live as long as the process.
 */
package com.google.android.gms.gcm;

public class OneoffTask extends Task {

    final long windowStartSeconds;

    private OneoffTask(Builder builder) {
        super(builder.mService, builder.mTag, builder.mUpdateCurrent);
        windowStartSeconds = builder.mWindowStart;
    }

    public static class Builder {

        private Class<? extends GcmTaskService> mService;
        private String mTag;
        private boolean mUpdateCurrent;
        private long mWindowStart;

        public Builder setService(Class<? extends GcmTaskService> service) {
            mService = service;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetwork) {
            return this;
        }

        /** In seconds from now; the stand-in runs the task at the window's start. */
        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            if (windowStartDelaySeconds < 0 || windowEndDelaySeconds < windowStartDelaySeconds) {
                throw new IllegalArgumentException("Bad execution window");
            }
            mWindowStart = windowStartDelaySeconds;
            return this;
        }

        /** True: replaces a pending task with the same tag; false: a pending one is kept. */
        public Builder setUpdateCurrent(boolean updateCurrent) {
            mUpdateCurrent = updateCurrent;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            return this;
        }

        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
