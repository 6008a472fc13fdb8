/*
 * Stand-in for Realm's RealmResults: a read-only list of a query's matches in the in-memory store.
 * While it has listeners (asObservable subscribers), the query runs again on the looper of the
 * thread that registered them after every committed transaction, and the listeners are called.
 * An async result (findAllAsync) is empty and not loaded until that looper first runs it.
 */
package io.realm;

import android.os.Handler;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> type;
    private final List<Predicate<Object>> conditions;
    private final List<Field> sortPath;
    private final List<RealmChangeListener<RealmResults<E>>> listeners =
            new CopyOnWriteArrayList<>();
    private volatile List<E> items = Collections.emptyList();
    private volatile boolean loaded;
    private Handler handler;
    private RealmStore.Notifier notifier;

    RealmResults(Realm realm, Class<E> type, List<Predicate<Object>> conditions,
            List<Field> sortPath, boolean async) {
        this.realm = realm;
        this.type = type;
        this.conditions = new ArrayList<>(conditions);
        this.sortPath = sortPath;
        if (async) {
            handler = RealmStore.handler();
            handler.post(this::refresh);
        } else {
            items = run();
            loaded = true;
        }
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** False for an async result until its query has run. */
    public boolean isLoaded() {
        return loaded;
    }

    /** @throws IndexOutOfBoundsException when there are no results */
    public E first() {
        List<E> current = items;
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    public E first(E defaultValue) {
        List<E> current = items;
        return current.isEmpty() ? defaultValue : current.get(0);
    }

    /** A new result of the same query in ascending order of the field; async while this is. */
    public RealmResults<E> sort(String field) {
        return new RealmResults<>(realm, type, conditions, RealmStore.path(type, field), !loaded);
    }

    /**
     * Emits this result when subscribed (loaded or not) and again each time it is updated, until
     * unsubscribed; never completes.
     */
    public Observable<RealmResults<E>> asObservable() {
        return Observable.unsafeCreate(subscriber -> {
            RealmChangeListener<RealmResults<E>> listener = results -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(results);
                }
            };
            addChangeListener(listener);
            subscriber.add(Subscriptions.create(() -> removeChangeListener(listener)));
            subscriber.onNext(this);
        });
    }

    synchronized void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (handler == null) {
            handler = RealmStore.handler();
        }
        listeners.add(listener);
        if (notifier == null) {
            notifier = new RealmStore.Notifier(realm, null, null, handler, this::refresh);
            realm.store.addNotifier(notifier);
        }
    }

    synchronized void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && notifier != null) {
            realm.store.removeNotifier(notifier);
            notifier = null;
        }
    }

    /** Runs the query again and tells the listeners; nothing once the Realm is closed. */
    private void refresh() {
        if (realm.isClosed()) {
            return;
        }
        items = run();
        loaded = true;
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    @SuppressWarnings("unchecked")
    private List<E> run() {
        List<E> matches = new ArrayList<>();
        for (E object : realm.store.table(type)) {
            if (RealmQuery.matches(conditions, object)) {
                matches.add(object);
            }
        }
        if (sortPath != null) {
            // Stable, so equal keys keep table order; nulls sort first.
            matches.sort((a, b) -> {
                Object x = RealmStore.valueAt(a, sortPath);
                Object y = RealmStore.valueAt(b, sortPath);
                if (x == null || y == null) {
                    return x == y ? 0 : x == null ? -1 : 1;
                }
                return ((Comparable<Object>) x).compareTo(y);
            });
        }
        return Collections.unmodifiableList(matches);
    }
}
