/*
 * Stand-in for Realm's RealmList (skeleton; the in-memory Realm stand-in fills it in).
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
