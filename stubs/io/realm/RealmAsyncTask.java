/*
 * Stand-in for Realm's RealmAsyncTask: cancelling it before its callbacks run drops them.
 */
package io.realm;

public final class RealmAsyncTask {

    volatile boolean cancelled;

    RealmAsyncTask() {
    }

    public void cancel() {
        cancelled = true;
    }
}
