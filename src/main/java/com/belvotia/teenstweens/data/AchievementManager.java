/*
 * Queries and updates achievements and term progress in Realm for one term ordinal, using the
 * Realm handle held by BaseRealmManager. The main path is the static calculateEarned. On a
 * background pool it creates a manager and collects earned element codes from completed stories,
 * easter eggs and three-star ratings. It then loads the still-locked achievements with those
 * codes, optionally unlocks them, emits detached copies and releases the manager. An instance is
 * tied to the thread that opened its Realm and is unusable after release, which the query methods
 * check through assertValid.
 */
package com.belvotia.teenstweens.data;

import android.content.Context;
import android.os.AsyncTask;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AchievementManager extends BaseRealmManager {

    /**
     * Term ordinal used by the story and easter-egg queries; the rating queries do not use it.
     */
    private final int mTermOrdinal;

    public AchievementManager(Context context, int termOrdinal) {

        super(context);

        mTermOrdinal = termOrdinal;

    }


    /**
     * Returns only achievements that are still locked, so ones already unlocked are neither
     * reported nor unlocked again. Callers must pass at least one element, because Realm's in()
     * rejects an empty value array.
     */
    private RealmResults<Achievement> findLockedIn(String... elements) {

        assertValid();

        return mRealm
                .where(Achievement.class)
                .in(Achievement.ELEMENT, elements)
                .equalTo(Achievement.UNLOCKED, false)
                .findAll();
    }

    private RealmResults<Achievement> findAll() {

        assertValid();

        return mRealm
                .where(Achievement.class)
                .findAll();
    }

    /**
     * A Realm async query first emits results that are not yet loaded. The filter drops those, so
     * subscribers see only real counts, and each later change to the stories emits a new count.
     */
    public Observable<Integer> getProgressAsync() {

        return getCompletedStories()
                .findAllAsync()
                .asObservable()
                .filter(new Func1<RealmResults<Story>, Boolean>() {

                    @Override
                    public Boolean call(RealmResults<Story> story) {

                        return story.isLoaded();
                    }
                })
                .map(new Func1<RealmResults<Story>, Integer>() {

                    @Override
                    public Integer call(RealmResults<Story> stories) {

                        return stories.size();
                    }
                });
    }

    /**
     * Synchronous counterpart of getProgressAsync: counts the completed stories in this term on
     * the calling thread.
     */
    public int getProgressForTerm() {

        return getCompletedStories()
                .findAll()
                .size();
    }

    /**
     * Shared base query; the term filter follows the story's term relation to its ordinal field.
     */
    private RealmQuery<Story> getCompletedStories() {

        assertValid();

        return mRealm
                .where(Story.class)
                .equalTo("completed", true)
                .equalTo("term.ordinal", mTermOrdinal);
    }

    private List<Story> getAllStoriesForTerm() {

        assertValid();

        return mRealm
                .where(Story.class)
                .equalTo("term.ordinal", mTermOrdinal)
                .findAll();
    }

    /**
     * The map is an identity step. As in getProgressAsync, only loaded results pass through, and
     * each later change emits again.
     */
    public Observable<RealmResults<Achievement>> findAllAsync() {

        assertValid();

        return mRealm
                .where(Achievement.class)
                .findAllAsync()
                .asObservable()
                .filter(new Func1<RealmResults<Achievement>, Boolean>() {

                    @Override
                    public Boolean call(RealmResults<Achievement> achievements) {

                        return achievements.isLoaded();
                    }
                })
                .map(new Func1<RealmResults<Achievement>, RealmResults<Achievement>>() {

                    @Override
                    public RealmResults<Achievement> call(RealmResults<Achievement> achievements) {

                        return achievements;
                    }
                });
    }

    /**
     * Counts every rated exercise whose score is exactly 3, across all terms, since no term filter
     * is applied. Unrated exercises are excluded first, so getRating is not null inside the loop.
     */
    private Integer count3StarsExercises() {

        assertValid();

        int starsCount = 0;
        RealmResults<Exercise> result = mRealm
                .where(Exercise.class)
                .isNotNull("rating")
                .findAll();

        for (Exercise e : result) {
            if (e.getRating().getScore() == 3)
                starsCount++;
        }

        return starsCount;
    }

    /**
     * Same query as getCompletedStories, executed immediately.
     */
    private List<Story> findCompletedStories() {

        assertValid();

        return mRealm
                .where(Story.class)
                .equalTo("completed", true)
                .equalTo("term.ordinal", mTermOrdinal)
                .findAll();
    }

    /**
     * True only when the term has at least one easter-egg exercise and every one is completed. For
     * example, 3 eggs with 2 completed gives 2 != 3, so false. A term with no eggs also yields
     * false.
     */
    private boolean areAllEasterEggsCompleted() {

        RealmResults<Exercise> result = mRealm
                .where(Exercise.class)
                .equalTo("easterEgg", true)
                .equalTo("lesson.term.ordinal", mTermOrdinal)
                .findAll();

        boolean eggsAllCompleted = false;
        if (result != null && !result.isEmpty()) {
            int count = 0;
            for (Exercise e : result) {
                if (e.isCompleted()) count++;
            }

            eggsAllCompleted = count == result.size();
        }

        return eggsAllCompleted;
    }

    /**
     * True when any exercise whose ui name equals InterfaceKind.UI3's name has a rating score of
     * 3. Like the star count, this is not limited to the term.
     */
    private boolean has3StarsWhackAMole() {

        assertValid();

        Exercise whackMole = mRealm
                .where(Exercise.class)
                .equalTo("ui.name", Exercise.InterfaceKind.UI3.name())
                .equalTo("rating.score", 3)
                .findFirst();

        return whackMole != null;
    }

    /**
     * Runs a synchronous write transaction on this manager's Realm. The list may hold detached
     * copies, because only their ids are used to look up the managed rows that get updated.
     */
    public void unlockAll(final List<Achievement> achievements) {

        assertValid();

        mRealm.executeTransaction(new Realm.Transaction() {

            @Override
            public void execute(Realm realm) {

                String[] ids = new String[achievements.size()];
                for (int i = 0; i < achievements.size(); i++) {
                    ids[i] = achievements.get(i).getId();
                }

                // An empty list writes nothing, and returning here also avoids calling in() with
                // no values.
                if (ids.length == 0) {
                    return;
                }

                RealmResults<Achievement> toUpdate = realm
                        .where(Achievement.class)
                        .in(Achievement.ID, ids)
                        .findAll();


                for (Achievement a : toUpdate) {
                    a.setUnlock(true);
                }
            }
        });
    }

    /**
     * Realm handles are tied to their thread, so the manager is opened inside call, on the pool
     * thread chosen by subscribeOn, and released in finally on that same thread.
     */
    public static Observable<List<Achievement>> calculateEarned(final Context context, final boolean unlockInDb, final int termOrdinal) {

        return Observable.unsafeCreate(new Observable.OnSubscribe<List<Achievement>>() {

            @Override
            public void call(Subscriber<? super List<Achievement>> subscriber) {

                // Skip all database work if the subscriber left before the task started.
                if (subscriber.isUnsubscribed()) return;

                AchievementManager manager = new AchievementManager(context, termOrdinal);
                try {
                    List<String> earnedElements = new ArrayList<>();
                    manager.fillEarnedElements(earnedElements);

                    List<Achievement> toUnlock = new ArrayList<>();
                    // Keeps findLockedIn from receiving an empty array; with nothing earned, the
                    // emitted list is empty.
                    if (!earnedElements.isEmpty()) {
                        // The copies are taken before unlockAll runs, so they stay readable after
                        // release and keep unlocked=false.
                        toUnlock = manager.copyFromRealm(
                                manager.findLockedIn(earnedElements.toArray(new String[earnedElements.size()])));
                    }


                    // If the subscriber left during the queries, nothing is unlocked or emitted.
                    if (!subscriber.isUnsubscribed()) {

                        if (unlockInDb) {
                            manager.unlockAll(toUnlock);
                        }
                        subscriber.onNext(toUnlock);
                        subscriber.onCompleted();
                    }

                } catch (Exception ex) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(ex);
                    }
                } finally {
                    manager.release();
                }
            }
        }).subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR));
    }

    /**
     * Appends earned element codes. Story ordinals 1 to 5 map to the five case codes, and other
     * ordinals add nothing. The star thresholds are cumulative: 16 three-star exercises add the 5,
     * 8 and 15 codes but not 20.
     */
    private void fillEarnedElements(List<String> elements) {

        for (Story story : findCompletedStories()) {
            switch (story.getOrdinal()) {
                case 1:
                    elements.add(Achievement.ELEMENT_CASE_1);
                    break;
                case 2:
                    elements.add(Achievement.ELEMENT_CASE_2);
                    break;
                case 3:
                    elements.add(Achievement.ELEMENT_CASE_3);
                    break;
                case 4:
                    elements.add(Achievement.ELEMENT_CASE_4);
                    break;
                case 5:
                    elements.add(Achievement.ELEMENT_CASE_5);
                    break;
                default:
                    break;
            }
        }

        if (areAllEasterEggsCompleted()) {
            elements.add(Achievement.ELEMENT_EASTER_EGG);
        }

        if (has3StarsWhackAMole()) {
            elements.add(Achievement.ELEMENT_WHAKAMOLE);
        }

        int threeStarsCount = count3StarsExercises();
        if (threeStarsCount >= 5) {
            elements.add(Achievement.ELEMENT_NO_MISTAKE_5);
        }
        if (threeStarsCount >= 8) {
            elements.add(Achievement.ELEMENT_NO_MISTAKE_8);
        }
        if (threeStarsCount >= 15) {
            elements.add(Achievement.ELEMENT_NO_MISTAKE_15);
        }
        if (threeStarsCount >= 20) {
            elements.add(Achievement.ELEMENT_NO_MISTAKE_20);
        }

    }
}
