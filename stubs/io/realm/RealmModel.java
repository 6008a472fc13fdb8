/*
 * Stand-in for Realm's RealmModel marker interface, implemented by every stored class.
 */
package io.realm;

public interface RealmModel {
}
