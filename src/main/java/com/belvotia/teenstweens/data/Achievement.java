/*
 * A Realm-stored achievement record, keyed by a random UUID and identified by an element code. Its
 * static entry points work out which locked achievements the user has earned for a term and can
 * mark them unlocked. The work runs through AchievementManager.calculateEarned on a background
 * pool. Results reach an AchievementListener on the Android main thread.
 */
package com.belvotia.teenstweens.data;

import android.content.Context;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;

public class Achievement extends RealmObject {

    /**
     * Element codes matched against the element field. AchievementManager.fillEarnedElements
     * decides which of them the user has earned.
     */
    public static final String ELEMENT_CASE_1 = "ACH_case_1";
    public static final String ELEMENT_CASE_2 = "ACH_case_2";
    public static final String ELEMENT_CASE_3 = "ACH_case_3";
    public static final String ELEMENT_CASE_4 = "ACH_case_4";
    public static final String ELEMENT_CASE_5 = "ACH_case_5";
    public static final String ELEMENT_WHAKAMOLE = "ACH_whakamole";
    public static final String ELEMENT_NO_MISTAKE_5 = "ACH_nomistake_5";
    public static final String ELEMENT_NO_MISTAKE_8 = "ACH_nomistake_8";
    public static final String ELEMENT_NO_MISTAKE_15 = "ACH_nomistake_15";
    public static final String ELEMENT_NO_MISTAKE_20 = "ACH_nomistake_20";
    public static final String ELEMENT_EASTER_EGG = "ACH_all_eastereggs";

    /**
     * Realm field names used in queries; they must match the field names declared below.
     */
    public static final String ID = "id";
    public static final String ELEMENT = "element";
    public static final String UNLOCKED = "unlocked";

    @PrimaryKey
    private String id;
    private String element;
    private String file;
    private String name;
    private String message;
    private boolean unlocked;

    /**
     * Each new instance gets a fresh random UUID as its primary key.
     */
    public Achievement() {

        super();

        this.id = UUID.randomUUID().toString();
    }

    public String getElement() {

        return element;
    }

    public String getFile() {

        return file;
    }

    public String getName() {

        return name;
    }

    public String getMessage() {

        return message;
    }

    public boolean isUnlocked() {

        return unlocked;
    }

    /**
     * Only changes the field. On a managed object it must run inside a Realm write transaction, as
     * AchievementManager.unlockAll does.
     */
    public void setUnlock(boolean unlocked) {

        this.unlocked = unlocked;
    }

    public static void findAvailableAsync(final Context ctx,
                                          final boolean unlockInDb,
                                          final AchievementListener listener) {

        // make sure queries are performed only for the current selected term on the app
        int termOrdinal = com.belvotia.teenstweens.App.selectedTermIdx + 1;
        // Adding one turns the selected term index into the term ordinal the queries filter on, so
        // index 0 queries term 1.
        calculateEarned(ctx, unlockInDb, listener, termOrdinal);
    }

    /**
     * Passes no listener, so the only effect is writing unlocked=true for the achievements earned
     * in the given term.
     */
    public static void unlockAvailableAsync(final Context ctx, final int termOrdinal) {

        Achievement.calculateEarned(ctx, true, null, termOrdinal);
    }

    private static void calculateEarned(final Context ctx,
                                        final boolean unlockInDb,
                                        final AchievementListener listener,
                                        final int termOrdinal) {

        // The subscription is not kept, so the computation cannot be cancelled from here. With a
        // null listener, both results and errors are dropped.
        AchievementManager.calculateEarned(ctx, unlockInDb, termOrdinal)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(earned -> { if (listener != null) listener.onAchievements(earned); },
                        ex -> { if (listener != null) listener.onError(ex); });

    }

    public String getId() {

        return id;
    }

    /**
     * Callbacks arrive on the main thread. onAchievements receives detached copies whose unlocked
     * flag still reads false even when the database was updated.
     */
    public interface AchievementListener {

        public void onAchievements(List<Achievement> earned);

        public void onError(Throwable ex);
    }
}
