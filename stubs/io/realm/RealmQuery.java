/*
 * Stand-in for Realm's RealmQuery: conditions joined by AND over one class's table of the
 * in-memory store. Field names may be link paths such as "lesson.term.ordinal"; a null link on
 * the way gives a null value. Unknown fields and mismatched value types throw at once, as in
 * Realm.
 */
package io.realm;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> type;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return equal(field, value);
    }

    public RealmQuery<E> in(String field, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        List<Field> path = typedPath(field, String.class);
        List<String> accepted = new ArrayList<>(Arrays.asList(values));
        conditions.add(object -> accepted.contains(RealmStore.valueAt(object, path)));
        return this;
    }

    public RealmQuery<E> isNull(String field) {
        List<Field> path = RealmStore.path(type, field);
        conditions.add(object -> RealmStore.valueAt(object, path) == null);
        return this;
    }

    public RealmQuery<E> isNotNull(String field) {
        List<Field> path = RealmStore.path(type, field);
        conditions.add(object -> RealmStore.valueAt(object, path) != null);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, type, conditions, null, false);
    }

    /** findAll in ascending order of the field (nulls first, ties in table order). */
    public RealmResults<E> findAllSorted(String field) {
        realm.checkOpen();
        return new RealmResults<>(realm, type, conditions, RealmStore.path(type, field), false);
    }

    /** Empty and not loaded until this thread's looper runs the query. */
    public RealmResults<E> findAllAsync() {
        realm.checkOpen();
        return new RealmResults<>(realm, type, conditions, null, true);
    }

    /** The first match in table order, or null. */
    public E findFirst() {
        realm.checkOpen();
        for (E object : realm.store.table(type)) {
            if (matches(conditions, object)) {
                return object;
            }
        }
        return null;
    }

    /**
     * Realm returns a placeholder that loads later; here the match is found at once and is
     * loaded. With no match the placeholder is a new unmanaged object (Realm's would be invalid).
     */
    public E findFirstAsync() {
        RealmStore.handler(); // throws off a Looper thread, as Realm does
        E found = findFirst();
        return found != null ? found : RealmStore.newInstance(type);
    }

    static boolean matches(List<Predicate<Object>> conditions, Object object) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(object)) {
                return false;
            }
        }
        return true;
    }

    private RealmQuery<E> equal(String field, Object value) {
        List<Field> path = typedPath(field, value == null ? null : value.getClass());
        boolean numeric = value instanceof Number;
        conditions.add(object -> {
            Object actual = RealmStore.valueAt(object, path);
            if (numeric && actual instanceof Number) {
                return ((Number) actual).longValue() == ((Number) value).longValue();
            }
            return Objects.equals(actual, value);
        });
        return this;
    }

    /** The field path, checked to hold values of the given type (any number for a number). */
    private List<Field> typedPath(String field, Class<?> valueType) {
        List<Field> path = RealmStore.path(type, field);
        // wrap() turns a primitive field type into its box, e.g. int into Integer.
        Class<?> fieldType = MethodType.methodType(path.get(path.size() - 1).getType())
                .wrap().returnType();
        boolean bothNumbers = valueType != null && Number.class.isAssignableFrom(valueType)
                && Number.class.isAssignableFrom(fieldType);
        if (valueType != null && !bothNumbers && !fieldType.isAssignableFrom(valueType)) {
            throw new IllegalArgumentException("Field '" + field + "' of "
                    + type.getSimpleName() + " holds " + fieldType.getSimpleName()
                    + ", not " + valueType.getSimpleName());
        }
        return path;
    }
}
