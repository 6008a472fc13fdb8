/*
 * Stand-in for Google Play services' GCM Task (not served): what GcmNetworkManager schedules.
 */
package com.google.android.gms.gcm;

public abstract class Task {

    public static final int NETWORK_STATE_CONNECTED = 0;

    final Class<? extends GcmTaskService> service;
    final String tag;
    final boolean updateCurrent;

    Task(Class<? extends GcmTaskService> service, String tag, boolean updateCurrent) {
        // The library also rejects tags over 100 characters; no length check here.
        if (service == null || tag == null) {
            throw new IllegalArgumentException("A task needs a service and a tag");
        }
        this.service = service;
        this.tag = tag;
        this.updateCurrent = updateCurrent;
    }

    public String getServiceName() {
        return service.getName();
    }

    public String getTag() {
        return tag;
    }
}
