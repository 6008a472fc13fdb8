/*
 * Stand-in for Realm's RealmChangeListener: called on the registering thread's looper after
 * write transactions are committed.
 */
package io.realm;

public interface RealmChangeListener<T> {

    void onChange(T element);
}
