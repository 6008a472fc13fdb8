/*
 * Stand-in for Realm (io.realm:realm-android), which cannot run on the JVM: an in-memory store
 * with the members this app calls. Instances of one configuration name share one RealmStore.
 *
 * Differences from Realm that callers may notice:
 * - objects are stored by reference, so field writes show at once everywhere, and a failed
 *   transaction is not rolled back: its field writes and the objects it stored stay;
 * - executeTransactionAsync runs the transaction at once on the calling thread and posts only
 *   the callbacks to that thread's looper;
 * - deleteRealm clears the store even while instances are open (Realm would throw): they stay
 *   usable and see the data seeded again, but their listeners are dropped. Stores live as long
 *   as the process (across Robolectric tests too), so tests start with deleteRealm.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Realm {

    /** A write transaction body. */
    public interface Transaction {

        void execute(Realm realm);

        /** Called on the calling thread's looper when an async transaction has committed. */
        interface OnSuccess {
            void onSuccess();
        }

        /** Called on the calling thread's looper when an async transaction has failed. */
        interface OnError {
            void onError(Throwable error);
        }
    }

    final RealmConfiguration configuration;
    final RealmStore store;
    private volatile boolean closed;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Nothing to set up for an in-memory store. */
    public static void init(Context context) {
    }

    /**
     * Opens an instance; the first open of a name (or the first after deleteRealm) runs the
     * configuration's initialData in a transaction. If that fails the store is emptied again and
     * the next open retries.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore store = RealmStore.named(configuration.name);
        Realm realm = new Realm(configuration, store);
        if (!store.initialized) {
            store.writeLock.lock();
            try {
                if (!store.initialized) {
                    if (configuration.initialData != null) {
                        try {
                            realm.executeTransaction(configuration.initialData);
                        } catch (RuntimeException | Error e) {
                            store.clear();
                            throw e;
                        }
                    }
                    // Set last, so other threads wait on the lock until the data is in.
                    store.initialized = true;
                }
            } finally {
                store.writeLock.unlock();
            }
        }
        return realm;
    }

    /** Empties the store and drops its listeners; the next getInstance seeds it again. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore store = RealmStore.existing(configuration.name);
        if (store != null) {
            store.writeLock.lock();
            try {
                store.clear();
                store.initialized = false;
            } finally {
                store.writeLock.unlock();
            }
        }
        return true;
    }

    /** Ends this instance: an open transaction is dropped and its results stop updating. */
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        store.removeNotifiers(this);
    }

    boolean isClosed() {
        return closed;
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    /** Stores what the transaction linked to stored objects, then notifies listeners. */
    public void commitTransaction() {
        checkInTransaction();
        try {
            store.storeReachable();
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
        store.notifyChanged();
    }

    private void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.writeLock.unlock();
    }

    /** Runs the transaction and commits it; if it throws, the transaction is cancelled. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Runs the transaction in its own instance right away, then posts onSuccess or onError to
     * the calling thread's looper unless the task was cancelled first.
     */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction,
            Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkOpen();
        Handler handler = RealmStore.handler();
        Throwable failure = null;
        Realm realm = getInstance(configuration);
        try {
            realm.executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        } finally {
            realm.close();
        }
        RealmAsyncTask task = new RealmAsyncTask();
        Throwable error = failure;
        handler.post(() -> {
            if (task.cancelled) {
                return;
            }
            if (error == null) {
                onSuccess.onSuccess();
            } else {
                onError.onError(error);
            }
        });
        return task;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        checkOpen();
        return new RealmQuery<>(this, type);
    }

    /** A new stored object of a class without a primary key. */
    public <E extends RealmModel> E createObject(Class<E> type) {
        checkInTransaction();
        if (RealmStore.primaryKey(type) != null) {
            throw new IllegalArgumentException(type.getSimpleName() + " has a primary key");
        }
        E object = RealmStore.newInstance(type);
        store.upsert(Collections.singletonList(object));
        return object;
    }

    /**
     * Stores the objects and all they reach; an object whose primary key is stored already
     * updates the stored one. Returns the stored instances.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(object);
        }
        return (List<E>) store.upsert(list);
    }

    /** An unmanaged deep copy of a stored object. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(Collections.singletonList(object)).get(0);
    }

    /** Unmanaged deep copies of stored objects. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<? extends E> objects) {
        checkOpen();
        for (E object : objects) {
            if (!store.contains(object)) {
                throw new IllegalArgumentException("Only stored objects can be copied from Realm");
            }
        }
        return RealmStore.detachedCopies(objects);
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException(
                    "This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }
}
