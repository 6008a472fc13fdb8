/*
 * Stand-in for Realm's RealmList: a plain list. The in-memory Realm stand-in follows RealmList
 * fields when it stores an object graph and copies them in copyFromRealm.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
