/*
 * Wraps a Realm instance (mRealm from BaseRealmManager) with queries and writes for terms,
 * lessons, exercises and stories. Most read methods run async Realm queries, hold back emissions
 * until the results are loaded, and map them to one object, a list or a sum. Because Realm async
 * results emit again when data changes, these observables can emit more than once. Write methods
 * run inside an AsyncTransactionOnSubscribe and look objects up again by id in the realm passed to
 * execute, because Realm objects are bound to the realm and thread that loaded them. Most public
 * methods call assertValid() first.
 */
package com.belvotia.teenstweens.data;

import android.content.Context;

import com.belvotia.teenstweens.api.MyResults;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public final class ExerciseManager extends BaseRealmManager {
    /**
     * Package-private and also read by FakeExeGenerator.
     */
    static final Random RANDOM = new Random();

    public ExerciseManager(Context context) {
        super(context);
    }

    public Observable<Exercise> queryForExercise(String exerciseId) {
        assertValid();
        // Emits the exercise with this id each time the loaded results change. The map reads index
        // 0, so the id must match an exercise.
        return mRealm.where(Exercise.class)
                .equalTo("id", exerciseId)
                .findAllAsync().asObservable()
                .filter(new Func1<RealmResults<Exercise>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Exercise> result) {
                        // Async results first emit in an unloaded state, and this filter holds
                        // those back so the map only sees a finished query.
                        return result.isLoaded();
                    }
                }).map(new Func1<RealmResults<Exercise>, Exercise>() {
                    @Override
                    public Exercise call(RealmResults<Exercise> result) {
                        return result.get(0);
                    }
                });
    }

    public Observable<Lesson> getLessonById(String lessonId) {
        assertValid();
        // findFirstAsync yields a RealmObject placeholder, so emissions are filtered until it is
        // loaded and then cast to Lesson.
        return mRealm.where(Lesson.class)
                .equalTo("id", lessonId).findFirstAsync().asObservable()
                .filter(new Func1<RealmObject, Boolean>() {
                    @Override
                    public Boolean call(RealmObject obj) {
                        return obj.isLoaded();
                    }
                }).map(new Func1<RealmObject, Lesson>() {
                    @Override
                    public Lesson call(RealmObject realmObject) {
                        return (Lesson) realmObject;
                    }
                });
    }

    /**
     * Synchronous lookup on the caller's thread; returns null when no term has the id.
     */
    public Term getTermById(String termId) {
        assertValid();
        return mRealm.where(Term.class)
                .equalTo("id", termId).findFirst();
    }

    /**
     * Query for one term by id
     */
    public Observable<Term> queryForTerm(String termId) {
        assertValid();
        return mRealm.where(Term.class)
                .equalTo("id", termId)
                .findAllAsync().asObservable()
                .filter(new Func1<RealmResults<Term>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Term> result) {
                        return result.isLoaded();
                    }
                }).map(new Func1<RealmResults<Term>, Term>() {
                    @Override
                    public Term call(RealmResults<Term> result) {
                        return result.first();
                    }
                });
    }

    public Observable<List<MyResults>> getProgress(final Context context) {
        assertValid();
        // Builds one MyResults per exercise that has a rating. The isNotNull filter on "rating" is
        // what keeps e.getRating() below from being null.
        return mRealm.where(Exercise.class)
                .isNotNull("rating")
                .findAllAsync()
                .asObservable()
                .filter(new Func1<RealmResults<Exercise>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Exercise> results) {
                        return results.isLoaded();
                    }
                }).map(new Func1<RealmResults<Exercise>, List<MyResults>>() {
                    @Override
                    public List<MyResults> call(RealmResults<Exercise> results) {
                        List<MyResults> myList = new ArrayList<>();

                        for (Exercise e : results) {
                            Rating rating = e.getRating();
                            MyResults r = new MyResults();
                            r.setDate(rating.getLastAttemptDate());
                            int score = rating.getScore();
                            // The score is sent as text with an "OK" prefix, so a score of 7
                            // becomes "OK7".
                            r.setScore("OK" + score);
                            e.getLesson();
                            // The composed object id is the key that updateExerciseWithResult
                            // later matches against "composedObjectId" when it applies results
                            // back.
                            r.setGameId(e.getComposedObjectId());
                            myList.add(r);
                        }
                        return myList;
                    }
                });
    }

    public Observable<RealmResults<Term>> getAllTerms() {
        return getTerms(false);
    }

    /**
     * Shared by getAllTerms and getValidatedTerms. Both keep only terms whose app ordinal equals 3
     * and sort them ascending by the term's ordinal; onlyValidated adds one more condition.
     */
    private Observable<RealmResults<Term>> getTerms(boolean onlyValidated) {
        assertValid();
        RealmQuery<Term> query = mRealm.where(Term.class)
                .equalTo("app.ordinal", 3);

        if (onlyValidated) {
            // RealmQuery conditions combine with AND, so this narrows the same query in place.
            query.equalTo("validated", true);
        }

        return query.findAllAsync().sort("ordinal")
                .asObservable().filter(RealmResults::isLoaded).map(terms -> terms);

    }


    public Observable<RealmResults<Term>> getValidatedTerms() {
        return getTerms(true);
    }

    /**
     * Picks an extra game from this lesson or any earlier lesson of the same term, or returns null
     * when none of those lessons has one. The lesson must be in its term's lesson list, or an
     * IllegalArgumentException is thrown.
     */
    public Exercise randomForLesson(Lesson lesson) {
        assertValid();
        Term containingTerm = lesson.getTerm();
        List<Lesson> termLessons = containingTerm.getLessons();
        int index = termLessons.indexOf(lesson);

        if (index < 0) {
            throw new IllegalArgumentException("Unexpeted input lesson: "
                    + lesson);
        }

        // The range runs through the given lesson. A lesson at index 2 gives lessons 0, 1 and 2,
        // so three ids go into the "in" filter.
        List<Lesson> lessons = termLessons.subList(0, index + 1);

        String[] lessonIds = new String[lessons.size()];
        for (int i = 0; i < lessonIds.length; i++) {
            lessonIds[i] = lessons.get(i).getId();
        }

        // First, try to return the first unplayed extra game

        Exercise first = mRealm.where(Exercise.class)
                .equalTo("extraGame", true)
                .in("lesson.id", lessonIds)
                .isNull("rating")
                .findAllSorted("lesson.ordinal").first(null);
        // first(null) returns null instead of throwing when nothing matches, so null here means
        // every extra game in range already has a rating. Sorting by lesson ordinal makes the
        // unplayed game in the earliest lesson win.
        if (first != null) {
            return first;
        }

        // Then pick a random game (won't happen until the extra is completed)
        RealmResults<Exercise> candidates = mRealm.where(Exercise.class)
                .equalTo("extraGame", true)
                .in("lesson.id", lessonIds).findAll();

        // Every extra game in range is rated by now, so any of them may be replayed. nextInt(size)
        // gives an index from 0 to size-1.
        int size = candidates.size();
        if (size > 0) {
            return candidates.get(RANDOM.nextInt(size));
        }

        return null;
    }

    /**
     * Query for one lesson by id
     */
    public Observable<Lesson> queryForLesson(String lessonId) {
        // Emits the lesson with this id after each load, like queryForTerm. The id must match a
        // lesson.
        assertValid();
        return mRealm.where(Lesson.class)
                .equalTo("id", lessonId)
                .findAllAsync().asObservable()
                .filter(new Func1<RealmResults<Lesson>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Lesson> result) {
                        return result.isLoaded();
                    }
                }).map(new Func1<RealmResults<Lesson>, Lesson>() {
                    @Override
                    public Lesson call(RealmResults<Lesson> result) {
                        return result.first();
                    }
                });
    }

    /**
     * Applies a batch of results in one AsyncTransactionOnSubscribe. Each result's game id is
     * matched to an exercise's composedObjectId, and that exercise updates itself through
     * onRetrieveMyResults. subscribeOn moves the subscription to the Android main thread.
     */
    public Observable<Boolean> updateExerciseWithResult(final List<MyResults> results) {
        assertValid();
        return Observable.create(new AsyncTransactionOnSubscribe() {
            @Override
            public void execute(Realm realm) {
                for (MyResults result : results) {
                    Exercise exercise = realm.where(Exercise.class)
                            .equalTo("composedObjectId", result.getGameId())
                            .findFirst();

                    if (exercise == null) {
                        // A result whose game id matches no stored exercise is skipped, and the
                        // rest of the batch still runs.
                        continue;
                    }

                    exercise.onRetrieveMyResults(result, realm);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }


    /*
     * Fill in candidates in unlocked that wasn't already in it.
     * The order is kept.
     */
    private void fillUnlockAchievements(List<String> unlocked, List<String> candidates) {
        // Each candidate is checked against the growing list, so a value repeated in candidates is
        // added once. For example, unlocked [a] with candidates [b, a, b] becomes [a, b].
        for (String unlock : candidates) {
            if (!unlocked.contains(unlock)) {
                unlocked.add(unlock);
            }
        }
    }


    /**
     * @return a singled emitted boolean value that it does not matter
     */
    public Observable<Boolean> rateExercise(final String lessonId, final String exerciseId,
                                            final int score) {
        // The exercise with this id must exist.
        assertValid();
        return Observable.create(new AsyncTransactionOnSubscribe() {
            @Override
            public void execute(Realm realm) {
                Exercise exercise = realm.where(Exercise.class)
                        .equalTo("id", exerciseId)
                        .findFirst();

                Lesson lesson;

                // Check if this is an extra game, if not, use it right away.
                if (exercise.getExtraGame()) {
                    // For an extra game the score is also added to the lesson given by lessonId. A
                    // regular exercise uses its own lesson, and that lesson gets no separate score
                    // here.
                    lesson = realm.where(Lesson.class)
                            .equalTo("id", lessonId)
                            .findFirst();

                    lesson.addScore(score, realm);
                } else {
                    lesson = exercise.getLesson();
                }

                exercise.addScore(score, realm);

                // The key passed to unlockNext is RANDOM_EXERCISE_ID for an extra game and the
                // exercise id otherwise.
                Lesson.unlockNext(lesson,
                        exercise.getExtraGame() ?
                                Lesson.RANDOM_EXERCISE_ID :
                                exerciseId);

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Story> isCoverSeen(String storyId) {
        // Empty results are filtered out, so a missing story emits nothing. The operator emits the
        // story once when its backcover-seen flag changes after subscription. If that flag is
        // already true on the first loaded result, the stream completes without emitting.
        return mRealm.where(Story.class)
                .equalTo("id", storyId)
                .findAllAsync().asObservable()
                .filter(new Func1<RealmResults<Story>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Story> result) {
                        return result.isLoaded() && result.size() > 0;
                    }
                }).map(new Func1<RealmResults<Story>, Story>() {
                    @Override
                    public Story call(RealmResults<Story> result) {
                        return result.get(0);
                    }
                }).lift(new ObserveStoryCoverChangedOperator());
    }

    public Observable<Boolean> completePlayAndUnlockNext(final String lessonId) {
        assertValid();
        return Observable.create(new AsyncTransactionOnSubscribe() {
            @Override
            public void execute(Realm bgRealm) {
                Lesson lesson = bgRealm.where(Lesson.class)
                        .equalTo("id", lessonId)
                        .findFirst();

                // An unknown lesson id leaves the database unchanged.
                if (lesson != null) {
                    // Read before the flag is set. The first completion passes null to unlockNext,
                    // and later replays pass REPLAY_ID.
                    boolean alreadyComplete = lesson.isAudioCompleted();
                    lesson.setAudioCompleted(true);

                    Lesson.unlockNext(lesson, alreadyComplete ?
                            Lesson.REPLAY_ID : null);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param storyId
     * @return a transaction with an emmission of the new state, of true, to the story cover.
     */
    public Observable<Boolean> markCoverAsSeen(String storyId) {
        return markCoverAsSeen(storyId, true);
    }


    /**
     * @param storyId
     * @return a transaction with an emmission of the new state, of true, to the story backcover.
     */
    public Observable<Boolean> markBackcoverAsSeen(String storyId) {
        return markCoverAsSeen(storyId, false);
    }

    /**
     * @param storyId
     * @return a transaction with an emmission of the new state, of true, to the story<br/>
     * cover/backcover
     */
    private Observable<Boolean> markCoverAsSeen(final String storyId,
                                                final boolean isCover) {
        assertValid();
        // Unlike the other writes, this uses Observable.unsafeCreate and adds no subscribeOn, so
        // the transaction starts on whichever thread subscribes.
        return Observable.unsafeCreate(new AsyncTransactionOnSubscribe() {
            @Override
            public void execute(Realm realm) {
                // The story must exist. isCover picks which flag is set, and the other flag is
                // left as it is.
                Story story = realm.where(Story.class)
                        .equalTo("id", storyId)
                        .findFirst();
                if (isCover) {
                    story.setCoverSeen(true);
                } else {
                    story.setBackcoverSeen(true);
                }
            }
        });
    }

    /*
     * Mark a validation term as validated and unlock the first game as a side
     * effect.
     */
    public Observable<Boolean> validateTerm(final Term term) {
        assertValid();
        // The id is read here on the caller's thread because the passed Term belongs to the
        // caller's realm. Inside the transaction the term is looked up again by id.
        final String id = term.getId();
        return Observable.create(new AsyncTransactionOnSubscribe() {
            @Override
            public void execute(Realm realm) {
                Term validation = realm.where(Term.class)
                        .equalTo("id", id)
                        .findFirst();

                validation.setValidated(true);

                // The term must have at least one lesson. Its first lesson goes to unlockNext with
                // a null key, the same key completePlayAndUnlockNext passes on a first completion.
                Lesson firstLesson = validation.getLessons().get(0);
                Lesson.unlockNext(firstLesson, null);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> markLessonAsPlayed(final String lessonId) {
        assertValid();
        return Observable.create(new AsyncTransactionOnSubscribe() {
            @Override
            public void execute(Realm realm) {
                Lesson lesson = realm.where(Lesson.class)
                        .equalTo("id", lessonId)
                        .findFirst();

                // An unknown lesson id is ignored.
                if (lesson != null) {
                    lesson.setPlayed(true);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the sum of ratings over the lesson's non-extra exercises, e.g. scores 2, 3 and 5 give
     * 10. An exercise not played yet adds 0.
     */
    public Observable<Integer> getLessonScoreSum(final String lessonId) {
        assertValid();
        return mRealm.where(Exercise.class)
                .equalTo("lesson.id", lessonId)
                .equalTo("extraGame", false)
                .findAllAsync().asObservable().filter(RealmResults::isLoaded).map(results -> {

                    // The results are copied into a plain list of ratings, which the second map
                    // then sums.
                    ArrayList<Rating> list = new ArrayList<>();
                    for (Exercise e : results) {
                        list.add(e.getRating());
                    }
                    return list;
                }).map(ratings -> {
                    int total = 0;

                    for (Rating rating : ratings) {
                        total += rating == null ? 0 : rating.getScore();
                    }
                    return total;
                });
    }

    public int getNumValidatedTerms() {
        // Synchronous count of every term with validated set. It lacks the app ordinal condition
        // that getTerms applies and makes no assertValid check.
        return mRealm.where(Term.class)
                .equalTo("validated", true)
                .findAll().size();
    }

    public Stats computeStats(List<Term> terms) {
        // Returns an empty Stats when terms is null. Observable.from with no scheduler runs the
        // whole chain on this thread inside subscribe, so stats is fully filled before it is
        // returned.
        final Stats stats = new Stats();

        if (terms == null) {
            return stats;
        }

        Observable.from(terms)
                .doOnNext(new Action1<Term>() {
                    @Override
                    public void call(Term term) {
                        // A term is counted before its lessons are flattened, so a term with no
                        // lessons still counts. Two terms whose lessons hold three exercises, one
                        // of them completed, give addTerms(1) twice and addExercises three times:
                        // once with 1 and twice with 0.
                        stats.addTerms(1);
                    }
                }).flatMap(new Func1<Term, Observable<Lesson>>() {
                    @Override
                    public Observable<Lesson> call(Term term) {
                        return Observable.from(term.getLessons());
                    }
                }).flatMap(new Func1<Lesson, Observable<Exercise>>() {
                    @Override
                    public Observable<Exercise> call(Lesson lesson) {
                        return Observable.from(lesson.getExercises());
                    }
                }).subscribe(new Action1<Exercise>() {
                    @Override
                    public void call(Exercise exercise) {
                        stats.addExercises(1,
                                exercise.isCompleted() ? 1
                                        : 0);
                    }
                });

        return stats;
    }


    /**
     * Each isCoverSeen call builds a new instance, so downstream and previous belong to one
     * subscription. The AtomicBoolean it extends acts as a terminated flag: compareAndSet(false,
     * true) lets only the first onError or onCompleted reach downstream.
     */
    private static class ObserveStoryCoverChangedOperator extends
            AtomicBoolean implements
            Observable.Operator<Story, Story> {
        private Subscriber<? super Story> downstream;
        /**
         * Backcover flag from the first story seen; null until then.
         */
        private Boolean previous = null;

        @Override
        public Subscriber<? super Story> call(
                Subscriber<? super Story> downstream) {
            this.downstream = downstream;

            rx.Subscriber<Story> upstream = new Subscriber<Story>() {
                @Override
                public void onCompleted() {
                    emitFinalEvent();
                }

                @Override
                public void onError(Throwable e) {
                    if (compareAndSet(false, true)) {
                        if (!downstream.isUnsubscribed()) {
                            downstream.onError(e);
                        }
                    }
                    // Upstream is unsubscribed after any error, even when a terminal event was
                    // already sent.
                    unsubscribe();
                }

                @Override
                public void onNext(Story story) {
                    // The first emission only records the state. If the backcover is already seen,
                    // the stream completes at once with no item.
                    if (previous == null) {
                        previous = story.isBackcoverSeen();

                        if (previous) {
                            emitFinalEvent();
                        }
                    } else if (previous != story.isBackcoverSeen()) {
                        // A later emission whose flag differs from the recorded one is forwarded
                        // once, then the stream completes and stops listening. Emissions with an
                        // unchanged flag are dropped.
                        previous = story.isBackcoverSeen();
                        emitNextAndFinal(story);
                        unsubscribe();
                    }
                }
            };
            // Adding upstream to downstream means unsubscribing downstream also unsubscribes the
            // upstream subscriber.
            this.downstream.add(upstream);
            return upstream;
        }

        private void emitNextAndFinal(Story story) {
            if (!downstream.isUnsubscribed()) {
                downstream.onNext(story);
            }
            emitFinalEvent();
        }

        private void emitFinalEvent() {
            if (compareAndSet(false, true)) {
                if (!downstream.isUnsubscribed()) {
                    downstream.onCompleted();
                }
            }
        }
    }

}
