/*
 * Stand-in for Realm's generated-proxy interface. The in-memory Realm stand-in has no proxies, so
 * nothing implements it; data/ExerciseQuery checks for it.
 */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
