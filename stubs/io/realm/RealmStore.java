/*
 * Stand-in for Realm (io.realm:realm-android), which cannot run on the JVM: the in-memory
 * database behind every Realm instance of one configuration name. Not part of Realm's API.
 *
 * Objects are stored by reference (there are no proxies): a stored object is the managed object.
 * Each class has a table in insertion order; classes with a @PrimaryKey field also have a key
 * index used to upsert. The stores live in static memory for the life of the process.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Optional<Field>> PRIMARY_KEYS = new ConcurrentHashMap<>();

    /** Held by the thread that has a write transaction open, so writes are serialized. */
    final ReentrantLock writeLock = new ReentrantLock();
    /** Whether initialData has run since the store was made or deleted. Written under writeLock. */
    volatile boolean initialized;

    // Guarded by this.
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final Map<Class<?>, Map<Object, RealmModel>> keys = new HashMap<>();
    private final Set<RealmModel> members = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<Notifier> notifiers = new ArrayList<>();

    static synchronized RealmStore named(String name) {
        return STORES.computeIfAbsent(name, n -> new RealmStore());
    }

    static synchronized RealmStore existing(String name) {
        return STORES.get(name);
    }

    /** The store that holds the object, or null when it is unmanaged. */
    static RealmStore containing(RealmModel object) {
        List<RealmStore> stores;
        synchronized (RealmStore.class) {
            stores = new ArrayList<>(STORES.values());
        }
        for (RealmStore store : stores) {
            if (store.contains(object)) {
                return store;
            }
        }
        return null;
    }

    static void removeObjectListener(RealmModel object, Object listener) {
        List<RealmStore> stores;
        synchronized (RealmStore.class) {
            stores = new ArrayList<>(STORES.values());
        }
        for (RealmStore store : stores) {
            synchronized (store) {
                store.notifiers.removeIf(n -> n.object == object && n.listener == listener);
            }
        }
    }

    synchronized boolean contains(Object object) {
        return members.contains(object);
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> List<E> table(Class<E> type) {
        List<RealmModel> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>((List<E>) table);
    }

    /** Drops all objects and all listeners, as deleting Realm's file with its instances does. */
    synchronized void clear() {
        tables.clear();
        keys.clear();
        members.clear();
        notifiers.clear();
    }

    /**
     * Stores every object reachable from the roots (through fields of model types and RealmLists,
     * inherited fields included) and returns the stored instance of each root. An object whose
     * primary key is already stored is not added: its fields are copied into the stored instance,
     * and links to it from the objects reached are pointed at the stored instance.
     */
    synchronized List<RealmModel> upsert(Collection<? extends RealmModel> roots) {
        List<RealmModel> reached = new ArrayList<>();
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmModel root : roots) {
            if (root == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            collect(root, seen, reached);
        }

        Map<RealmModel, RealmModel> replaced = new IdentityHashMap<>();
        Set<RealmModel> addedNow = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmModel object : reached) {
            if (members.contains(object)) {
                continue;
            }
            Field key = primaryKey(object.getClass());
            if (key != null) {
                RealmModel stored = keys.computeIfAbsent(object.getClass(), c -> new HashMap<>())
                        .putIfAbsent(read(key, object), object);
                if (stored != null) {
                    replaced.put(object, stored);
                    continue;
                }
            }
            members.add(object);
            addedNow.add(object);
            tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        }

        if (!replaced.isEmpty()) {
            for (RealmModel object : reached) {
                relink(object, replaced);
            }
            // An object stored earlier keeps its fields from a later object with its key; an
            // object stored in this same call (the id-only twin a JSON link makes) keeps its own.
            for (RealmModel object : reached) {
                RealmModel stored = replaced.get(object);
                if (stored != null && !addedNow.contains(stored)) {
                    for (Field field : fields(object.getClass())) {
                        write(field, stored, read(field, object));
                    }
                }
            }
        }

        List<RealmModel> result = new ArrayList<>();
        for (RealmModel root : roots) {
            result.add(replaced.getOrDefault(root, root));
        }
        return result;
    }

    /**
     * Stores what stored objects now link to but was never stored, as Realm does when an
     * unmanaged object is set on a managed object. Runs at each commit.
     */
    synchronized void storeReachable() {
        upsert(new ArrayList<>(members));
    }

    private static void collect(RealmModel root, Set<Object> seen, List<RealmModel> reached) {
        Deque<Object> stack = new ArrayDeque<>();
        stack.push(root);
        while (!stack.isEmpty()) {
            Object value = stack.pop();
            if (!seen.add(value)) {
                continue;
            }
            if (value instanceof RealmList) {
                List<?> list = (List<?>) value;
                // Pushed backwards so the elements are reached in list order.
                for (int i = list.size() - 1; i >= 0; i--) {
                    pushLink(stack, list.get(i));
                }
            } else {
                reached.add((RealmModel) value);
                List<Field> fields = new ArrayList<>(fields(value.getClass()));
                for (int i = fields.size() - 1; i >= 0; i--) {
                    pushLink(stack, read(fields.get(i), value));
                }
            }
        }
    }

    private static void pushLink(Deque<Object> stack, Object value) {
        if (value instanceof RealmModel || value instanceof RealmList) {
            stack.push(value);
        }
    }

    @SuppressWarnings("unchecked")
    private static void relink(RealmModel object, Map<RealmModel, RealmModel> replaced) {
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmList) {
                List<Object> list = (List<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    RealmModel stored = replaced.get(list.get(i));
                    if (stored != null) {
                        list.set(i, stored);
                    }
                }
            } else if (value instanceof RealmModel) {
                RealmModel stored = replaced.get(value);
                if (stored != null) {
                    write(field, object, stored);
                }
            }
        }
    }

    /** Unmanaged deep copies: the graph reachable from the objects, cycles and sharing kept. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> List<E> detachedCopies(Iterable<? extends E> objects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        Deque<Object> pending = new ArrayDeque<>();
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add((E) copyShell(object, copies, pending));
        }
        while (!pending.isEmpty()) {
            Object original = pending.poll();
            Object copy = copies.get(original);
            if (original instanceof RealmList) {
                for (Object element : (List<?>) original) {
                    ((List<Object>) copy).add(copyShell(element, copies, pending));
                }
            } else {
                for (Field field : fields(original.getClass())) {
                    write(field, copy, copyShell(read(field, original), copies, pending));
                }
            }
        }
        return result;
    }

    /** The copy of a link (made empty and queued for filling on first sight), or the value. */
    private static Object copyShell(Object value, Map<Object, Object> copies,
            Deque<Object> pending) {
        if (!(value instanceof RealmModel) && !(value instanceof RealmList)) {
            return value;
        }
        Object copy = copies.get(value);
        if (copy == null) {
            copy = value instanceof RealmList ? new RealmList<>() : newInstance(value.getClass());
            copies.put(value, copy);
            pending.add(value);
        }
        return copy;
    }

    // ---- change notification

    /** Run on a looper after each commit: a live RealmResults or an object listener. */
    static final class Notifier {
        final Realm owner;
        final RealmModel object;
        final Object listener;
        final Handler handler;
        final Runnable action;

        Notifier(Realm owner, RealmModel object, Object listener, Handler handler,
                Runnable action) {
            this.owner = owner;
            this.object = object;
            this.listener = listener;
            this.handler = handler;
            this.action = action;
        }
    }

    synchronized void addNotifier(Notifier notifier) {
        notifiers.add(notifier);
    }

    synchronized void removeNotifier(Notifier notifier) {
        notifiers.remove(notifier);
    }

    synchronized void removeNotifiers(Realm owner) {
        notifiers.removeIf(n -> n.owner == owner);
    }

    /** Posts every notifier to its looper; one removed by the time it runs is skipped. */
    void notifyChanged() {
        List<Notifier> current;
        synchronized (this) {
            current = new ArrayList<>(notifiers);
        }
        for (Notifier notifier : current) {
            notifier.handler.post(() -> {
                if (isActive(notifier)) {
                    notifier.action.run();
                }
            });
        }
    }

    private synchronized boolean isActive(Notifier notifier) {
        return notifiers.contains(notifier)
                && (notifier.object == null || members.contains(notifier.object));
    }

    /** A handler on the calling thread's looper; Realm's notifications need one. */
    static Handler handler() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException(
                    "Realm notifications and async queries need a thread with a Looper");
        }
        return new Handler(looper);
    }

    // ---- reflection

    /** Instance fields of the class and its superclasses below RealmObject, by name. */
    static Map<String, Field> fieldMap(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            Map<String, Field> fields = new LinkedHashMap<>();
            for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class;
                    c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.putIfAbsent(field.getName(), field);
                    }
                }
            }
            return fields;
        });
    }

    static Collection<Field> fields(Class<?> type) {
        return fieldMap(type).values();
    }

    static Field primaryKey(Class<?> type) {
        return PRIMARY_KEYS.computeIfAbsent(type, t -> fields(t).stream()
                .filter(f -> f.isAnnotationPresent(PrimaryKey.class))
                .findFirst()).orElse(null);
    }

    /** The fields along a path such as "lesson.term.ordinal"; every step but the last a link. */
    static List<Field> path(Class<?> type, String fieldPath) {
        List<Field> path = new ArrayList<>();
        Class<?> current = type;
        for (String name : fieldPath.split("\\.", -1)) {
            if (!RealmModel.class.isAssignableFrom(current)) {
                throw new IllegalArgumentException("Invalid query path '" + fieldPath + "': '"
                        + path.get(path.size() - 1).getName() + "' is not a link");
            }
            Field field = fieldMap(current).get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query path '" + fieldPath + "': "
                        + current.getSimpleName() + " has no field '" + name + "'");
            }
            path.add(field);
            current = field.getType();
        }
        return path;
    }

    /** The value at the end of the path, or null when a link on the way is null. */
    static Object valueAt(Object object, List<Field> path) {
        Object value = object;
        for (Field field : path) {
            if (value == null) {
                return null;
            }
            value = read(field, value);
        }
        return value;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> type) {
        try {
            Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(
                    type.getName() + " needs a constructor without arguments", e);
        }
    }
}
