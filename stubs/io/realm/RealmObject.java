/*
 * Stand-in for Realm's RealmObject (skeleton; the in-memory Realm stand-in fills it in).
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
}
