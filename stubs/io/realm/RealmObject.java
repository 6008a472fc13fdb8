/*
 * Stand-in for Realm's RealmObject, the base of the stored classes. It has no fields of its own
 * (the in-memory store keeps objects by reference and walks their fields; Jackson maps them).
 * Object listeners are called on their looper after every committed transaction while the object
 * is stored, whether or not that transaction changed it.
 */
package io.realm;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public abstract class RealmObject implements RealmModel {

    /** Always true: objects are found at once, findFirstAsync included. */
    public final boolean isLoaded() {
        return true;
    }

    /** @throws IllegalArgumentException for an object not in a store */
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        RealmStore store = RealmStore.containing(this);
        if (store == null) {
            throw new IllegalArgumentException("Only stored objects can have change listeners");
        }
        @SuppressWarnings("unchecked") E self = (E) this;
        store.addNotifier(new RealmStore.Notifier(null, this, listener, RealmStore.handler(),
                () -> listener.onChange(self)));
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        RealmStore.removeObjectListener(this, listener);
    }

    /**
     * Emits this object when subscribed and again after each commit while it is stored, until
     * unsubscribed; never completes. An unmanaged object is emitted once.
     */
    public final <E extends RealmObject> Observable<E> asObservable() {
        @SuppressWarnings("unchecked") E self = (E) this;
        return Observable.unsafeCreate(subscriber -> {
            if (RealmStore.containing(this) != null) {
                RealmChangeListener<E> listener = object -> {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(object);
                    }
                };
                addChangeListener(listener);
                subscriber.add(Subscriptions.create(() -> removeChangeListener(listener)));
            }
            subscriber.onNext(self);
        });
    }
}
