/*
 * Supplies the data layer to dependency injection: a Jackson mapper that binds JSON straight to
 * fields, a Realm configuration that seeds the database from bundled JSON assets, Realm instances,
 * and a few helper objects. The nested InitialDataSetup reads each asset list with the shared
 * mapper and sorts the ordered lists. It links terms, stories, lessons, exercises and questions
 * into one object graph in memory, then copies that graph into Realm. Realm runs this transaction
 * when it creates the database file, and with deleteRealmIfMigrationNeeded a file that would need
 * migration is deleted and seeded again.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Pair;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belvotia.teenstweens.audioplayer.MediaUtil;
import com.belvotia.teenstweens.data.Achievement;
import com.belvotia.teenstweens.data.App;
import com.belvotia.teenstweens.data.AuxId;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Sortable;
import com.belvotia.teenstweens.data.Story;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.exception.MediaValidationException;
import com.belvotia.teenstweens.exception.ValidationException;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.util.FbAnalytics;

import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

@SuppressWarnings("UnusedDeclaration")
@dagger.Module
public class DataModule {

    /**
     * Realm transaction that builds the seed data; Realm calls execute inside a write transaction,
     * so an exception thrown in it aborts the whole seeding.
     */
    public static class InitialDataSetup implements Realm.Transaction {

        private Context appContext;

        /**
         * Shared mapper from provideDefaultMapper, so asset JSON is bound to fields and unknown
         * keys are skipped.
         */
        private ObjectMapper mapper;

        InitialDataSetup(Context appContext, ObjectMapper mapper) {
            this.appContext = appContext;
            this.mapper = mapper;
        }

        /**
         * Orders in place by getOrdinal ascending, so getOrdinal must not return null;
         * Collections.sort is stable, so equal ordinals keep their file order. Example: ordinals
         * 2, 0, 1 become 0, 1, 2.
         */
        public void sort(List<? extends Sortable> list) {
            Collections.sort(list, new Comparator<Sortable>() {
                @Override
                public int compare(Sortable lhs, Sortable rhs) {
                    return lhs.getOrdinal().compareTo(rhs.getOrdinal());
                }
            });
        }

        @Override
        public void execute(Realm realm) {
            AssetManager assets = appContext.getAssets();
            List<App> apps = loadFromAsset(assets, "json/app.json", App.class);
            List<ExerciseQuery> questions = loadFromAsset(assets, "json/questions.json", ExerciseQuery.class);
            List<DataEntry> answers = loadFromAsset(assets, "json/answers.json", DataEntry.class);
            List<Term> terms = loadFromAsset(assets, "json/terms.json", Term.class);
            List<Story> stories = loadFromAsset(assets, "json/storys.json", Story.class);
            List<Lesson> lessons = loadFromAsset(assets, "json/lessons.json", Lesson.class);
            List<Exercise> exercises = loadFromAsset(assets, "json/exercises.json", Exercise.class);
            List<Achievement> achievements = loadFromAsset(assets, "json/achievements.json", Achievement.class);

            // Sorting before linking makes each add call append children in ordinal order, so the
            // child lists on terms, stories and lessons come out ordered; answers and achievements
            // keep file order.
            sort(terms);
            sort(lessons);
            sort(stories);
            sort(exercises);
            sort(questions);

            // Picks the app whose ordinal is 3; if several match, the last one in the list wins.
            App requestedApp = null;
            for (App currentApp : apps) {
                if (currentApp.getOrdinal() == 3)
                    requestedApp = currentApp;
            }
            // The iterator's remove is used because the list shrinks while it is walked;
            // afterwards only terms whose auxiliary app id equals the chosen app's id remain.
            for (Iterator<Term> iterator = terms.iterator(); iterator.hasNext();) {
                Term term = iterator.next();
                if (!term.getAuxApp().id.equals(requestedApp.getId()))
                    iterator.remove();
            }
            //BUILD THE OBJECT GRAPH
            Map<String, Term> termsIndex = new HashMap<>();

            // A later term with the same id replaces the earlier one in the index, though both
            // stay in the list.
            for (Term term : terms) {
                term.setApp(requestedApp);
                termsIndex.put(term.getId(), term);
            }

            //STORIES
            Map<String, Story> storyIndex = new HashMap<>();
            // Only stories whose term survived the app filter are linked and indexed, so the
            // lesson loop can look them up by id.
            for (Story story : stories) {
                Term term = termsIndex.get(story.getTermId());
                if (term != null) {
                    term.addStory(story);
                    storyIndex.put(story.getId(), story);
                    story.setTerm(term);
                }
            }
            Map<String, Lesson> lessonIndex = new HashMap<>();

            // Lessons of dropped terms are skipped; the rest are indexed, linked both ways to
            // their term and story, and start locked.
            for (Lesson lesson : lessons) {
                Term term = termsIndex.get(lesson.getAuxTerm().id);
                if (term != null) {
                    lessonIndex.put(lesson.getId(), lesson);
                    AuxId auxStory = lesson.getAuxStory();
                    if (auxStory != null) {
                        Story story = storyIndex.get(auxStory.id);
                        story.addLesson(lesson);
                        term.addLesson(lesson);
                        lesson.setTerm(term);
                        lesson.setLocked(true);
                        //this wont be serialized in any direction but it can often
                        //be useful to access the story from the lesson too
                        lesson.setStory(story);
                    } else {
                        // A lesson of a kept term without a story id ends execute here, aborting
                        // the seeding.
                        throw new IllegalArgumentException("Story of lesson (id: " + lesson.getId() + ") is null! What to do in this case?");
                    }
                }
            }

            Map<String, List<ExerciseQuery>> questionIndex = new HashMap<>();

            // Groups questions by exercise id, keeping the sorted order inside each group.
            // Example: q1 (e1), q2 (e2), q3 (e1) give e1 -> [q1, q3] and e2 -> [q2].
            for (ExerciseQuery question : questions) {
                List<ExerciseQuery> exerciseQuestions = questionIndex.get(question.getExerciseId());
                if (exerciseQuestions == null) {
                    exerciseQuestions = new ArrayList<>();
                    exerciseQuestions.add(question);
                    questionIndex.put(question.getExerciseId(), exerciseQuestions);
                } else {
                    exerciseQuestions.add(question);
                }
            }

            ArrayList<Exercise> extraExercises = new ArrayList<>();

            // Exercises of dropped lessons are removed; extra games and easter eggs move to
            // extraExercises, and only regular exercises are locked and attached to their lesson.
            for (Iterator<Exercise> it = exercises.iterator(); it.hasNext();) {
                Exercise exercise = it.next();
                Lesson lesson = lessonIndex.get(exercise.getLesson().getId());
                if (lesson != null) {
                    List<ExerciseQuery> exerciseQuestions = questionIndex.get(exercise.getId());
                    if (exerciseQuestions != null) {
                        exercise.addExerciseQueries(exerciseQuestions);
                    } else {
                        // complain has no effect, so an exercise without questions is still kept
                        // and stored.
                        complain("Exercise with id " + exercise.getId() + " has no questions!");
                    }
                    if (!exercise.getExtraGame() && !exercise.isEasterEgg()) {
                        exercise.setLocked(true);
                        exercise.setLesson(lesson);
                        lesson.addExercise(exercise);
                    } else {
                        extraExercises.add(exercise);
                        it.remove();
                    }
                } else {
                    it.remove();
                }
            }

            /**
             * Persist all entities
             */
            realm.copyToRealmOrUpdate(exercises);
            // Extra exercises are never attached to a lesson, so this call is what stores them;
            // copyToRealmOrUpdate matches rows by primary key, so an entity reached from more than
            // one list is updated rather than duplicated.
            realm.copyToRealmOrUpdate(extraExercises);
            realm.copyToRealmOrUpdate(terms);
            realm.copyToRealmOrUpdate(answers);
            realm.copyToRealmOrUpdate(achievements);
        }

        // Intentionally does nothing
        private void complain(String message) {
        }

        /**
         * Collects term and answer problems into one deque and drains it fully so every problem is
         * logged before anything is thrown; it throws ValidationException only when at least one
         * entry is a MediaValidationException.
         */
        private void validateJsons(AssetManager assets, List<DataEntry> answers, List<Term> terms, List<Exercise> exercises) {
            Deque<Throwable> exceptionDeque = new LinkedList<>();
            validateTerms(terms, exceptionDeque, assets, exercises);
            validateAnswers(exceptionDeque, answers);

            if (!exceptionDeque.isEmpty()) {
                boolean hasMediaError = false;
                while (true) {
                    Throwable exception = exceptionDeque.pollFirst();
                    if (exception == null) break;
                    Timber.e("Validation warning: %s", exception.getMessage());
                    if (exception instanceof MediaValidationException)
                        hasMediaError = true;
                }

                if (hasMediaError)
                    throw new ValidationException("There where validation errors");
            }
        }

        /**
         * Compares every pair of answers ignoring case, so the work grows with the square of the
         * list; each entry that shares a value with an entry of another id is reported. Example:
         * "Cat" (a1) and "cat" (a2) yield "Cat - a1" and "cat - a2".
         */
        private void validateAnswers(Deque<Throwable> exceptionDeque, List<DataEntry> answers) {
            List<String> duplicatedValues = new ArrayList<>();
            for (DataEntry entryA : answers) {
                String answer = entryA.getValue();
                String id = entryA.getId();

                for (DataEntry entryB : answers) {
                    if (answer.toLowerCase().equals(entryB.getValue().toLowerCase()) && !id.equals(entryB.getId())) {
                        String value = answer + " - " + id;
                        // With three entries sharing one value, each one matches twice; the
                        // trimmed-string check records it only once.
                        if (!containsValue(duplicatedValues, value)) {
                            duplicatedValues.add(value);
                        }
                    }
                }
            }
            // Case-insensitive order, with ties broken by case-sensitive order, puts entries of
            // the same value side by side in the log and keeps the order fixed from run to run.
            Collections.sort(duplicatedValues, (lhs, rhs) -> {
                int c = String.CASE_INSENSITIVE_ORDER.compare(lhs, rhs);
                return c == 0 ? lhs.compareTo(rhs) : c;
            });

            for (String answer : duplicatedValues) {
                exceptionDeque.offer(new IllegalArgumentException("Duplicated entry: " + answer));
            }
        }

        private boolean containsValue(List<String> duplicatedEntries, String currentEntry) {
            for (String duplicatedEntry : duplicatedEntries) {
                if (duplicatedEntry.trim().equals(currentEntry.trim()))
                    return true;
            }
            return false;
        }

        /**
         * After flagging empty terms, checks each lesson audio name and each question image name
         * against the media file names in the assets; a null audio name or a missing file becomes
         * a MediaValidationException.
         */
        private void validateTerms(List<Term> terms, Deque<Throwable> exceptionDeque, AssetManager assets, List<Exercise> extraExercises) {
            for (Term term : terms) {
                validateTerm(term, exceptionDeque, assets);
            }
            try {
                List<String> assetFileList = MediaUtil.allMediaFileNames(assets);

                // Check audio files
                for (Pair<String, String> pair : gatherAudioFiles(terms)) {
                    String audioFileName = pair.second;
                    if (audioFileName == null) {
                        exceptionDeque.offer(new MediaValidationException("Lesson with id " + pair.first + " hasn't audio!"));
                        continue;
                    }
                    if (!assetFileList.contains(audioFileName)) {
                        exceptionDeque.offer(new MediaValidationException("Audio File " + pair + " is not in assets!"));
                    }
                }

                // Check image files
                for (String name : gatherImageFiles(terms, extraExercises)) {
                    if (!assetFileList.contains(name)) {
                        exceptionDeque.offer(new MediaValidationException("Image File " + name + " is not in assets!"));
                    }
                }
            } catch (IOException e) {
                Timber.e(e, "Error validating assets!!");
                // Failing to list the assets stops validation with an unchecked exception instead
                // of adding to the deque.
                throw new RuntimeException(e);
            }

        }

        /**
         * Flattens terms into lessons and then exercises, merges in the given exercises, and
         * collects every non-null question image name into one list; it is empty when nothing
         * matches.
         */
        private List<String> gatherImageFiles(List<Term> terms, List<Exercise> extraExercises) {
            return seasonAsLessonObservable(terms)
                    .flatMap(lesson -> Observable.from(lesson.getExercises()))
                    .mergeWith(Observable.from(extraExercises))
                    .flatMap(exercise -> Observable.from(exercise.getQuestions()))
                    .map(ExerciseQuery::getImageFileName)
                    .filter(name -> name != null)
                    .toList()
                    .toBlocking()
                    .single();
        }

        /**
         * Pairs each lesson id with its audio name, which may be null, so a missing name can be
         * reported by lesson id.
         */
        private List<Pair<String, String>> gatherAudioFiles(List<Term> terms) {
            return seasonAsLessonObservable(terms)
                    .map(lesson -> new Pair<>(lesson.getId(), lesson.getAudioFileName()))
                    .toList()
                    .toBlocking()
                    .single();
        }

        /**
         * Emits the lessons of every term, term by term and in each term's list order.
         */
        private Observable<Lesson> seasonAsLessonObservable(List<Term> terms) {
            return Observable.from(terms)
                    .flatMap(new Func1<Term, Observable<Lesson>>() {
                        @Override
                        public Observable<Lesson> call(Term term) {
                            return Observable.from(term.getLessons());
                        }
                    });
        }

        private void validateTerm(Term term, Deque<Throwable> exceptionDeque, AssetManager assets) {
            if (term.getLessons().size() == 0) {
                exceptionDeque.offer(new ValidationException("Term " + term.getId() + " is empty (no lessons defined)"));
            }
        }

        /**
         * Reads a tree first so the asset may be either a bare array or an object holding the
         * array under "results"; both [{...}] and {"results": [{...}]} give one element. IO errors
         * are logged and rethrown unchecked, and the stream is closed either way.
         */
        private <T> List<T> loadFromAsset(AssetManager assets, String fileName, Class<T> type) {
            CollectionType listType = mapper.getTypeFactory().constructCollectionType(List.class, type);

            InputStream inputStream = null;
            try {
                inputStream = assets.open(fileName);
                JsonNode rootNode = mapper.readTree(inputStream);
                if (!rootNode.isArray()) {
                    return mapper.readValue(
                            rootNode.get("results").traverse(),
                            listType
                    );

                } else {
                    return mapper.readValue(
                            rootNode.traverse(),
                            listType
                    );

                }
            } catch (IOException e) {
                Timber.e(e, "Error loading default data set");
                throw new RuntimeException(e);
            } finally {
                if (inputStream != null)
                    DataModule.silentCloseStream(inputStream);
            }
        }

        /**
         * Binds the whole asset to one object of the given type, with the same error handling and
         * closing as loadFromAsset.
         */
        private <T> T loadFromAssets(AssetManager assets, String fileName, Class<T> type) {
            InputStream inputStream = null;
            try {
                inputStream = assets.open(fileName);
                return mapper.readValue(inputStream, type);
            } catch (IOException e) {
                Timber.e(e, "Error loading default data set");
                throw new RuntimeException(e);
            } finally {
                if (inputStream != null)
                    DataModule.silentCloseStream(inputStream);
            }
        }
    }

    private static final String SCHEMA_NAME = "kau.realm";
    /**
     * Schema version passed to Realm; with deleteRealmIfMigrationNeeded, a stored file that would
     * need migration is deleted and reseeded instead.
     */
    private static final long SCHEMA_VERSION = 38;

    /**
     * Swallowing the close error stops a failed close in a finally block from replacing the
     * exception the caller is already throwing; callers must pass a non-null stream.
     */
    public static void silentCloseStream(InputStream inputStream) {
        try {
            inputStream.close();
        } catch (IOException ignored) {
            // silently swallow it
        }
    }

    /**
     * Accessor detection is off and fields of any visibility are bound, so JSON keys map to field
     * names. Empty values are left out when writing, and unknown properties or invalid subtypes do
     * not fail a read.
     */
    @Provides
    @Singleton
    ObjectMapper provideDefaultMapper() {
        ObjectMapper mapper = new ObjectMapper();
        mapper.disable(MapperFeature.AUTO_DETECT_IS_GETTERS, MapperFeature.AUTO_DETECT_SETTERS, MapperFeature.AUTO_DETECT_GETTERS)
                .setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE)
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                .setSerializationInclusion(JsonInclude.Include.NON_EMPTY)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .disable(DeserializationFeature.FAIL_ON_INVALID_SUBTYPE);
        mapper.registerModule(new SimpleModule("base-config"));

        return mapper;
    }

    /**
     * Not a singleton, so each injection builds a new transaction holding the context and the
     * shared mapper.
     */
    @Provides
    InitialDataSetup provideInitialDataSetup(Context appContext, ObjectMapper mapper) {
        return new InitialDataSetup(appContext, mapper);
    }

    /**
     * Singleton, so one configuration and its seeding transaction are shared by every Realm opened
     * from it.
     */
    @Provides
    @Singleton
    public RealmConfiguration provideRealmConfig(InitialDataSetup initialDataSetup) {
        return new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_VERSION)
                .deleteRealmIfMigrationNeeded()
                .initialData(initialDataSetup)
                .name(SCHEMA_NAME)
                .build();
    }

    /**
     * Not scoped: each injection opens a Realm instance on the calling thread, which the receiver
     * has to close.
     */
    @Provides
    Realm provideRealm(RealmConfiguration realmConfiguration) {
        return Realm.getInstance(realmConfiguration);
    }


    @Provides
    public Delayer provideDelayer() {
        return new Delayer();
    }

    @Provides
    @Singleton
    public UserPreferences getPreferencesManager(Context context) {
        return new UserPreferences(context);
    }
    @Provides
    @Singleton
    public FbAnalytics getGATracker(Context context) {
        return new FbAnalytics(FirebaseAnalytics.getInstance(context));
    }
}
