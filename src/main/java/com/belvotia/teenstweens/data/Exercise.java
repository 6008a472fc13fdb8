package com.belvotia.teenstweens.data;

import com.belvotia.teenstweens.api.MyResults;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * One exercise (game) of a lesson, made of one or more questions. Its type picks the answer
 * validator (ValidatorFactory) and its interaction picks the screen it is played on.
 * <p>
 * Regular exercises belong to a lesson and start locked. Extra games and easter eggs are stored
 * apart: they keep the lesson reference read from JSON (only its id is set) and are never added
 * to the lesson's exercise list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Exercise extends RealmObject implements Sortable {

    /**
     * The exercise type, read from the JSON "type" value (e.g. "T2"). It decides how answers are
     * validated.
     */
    public enum ExerciseType {
        /** Match pairs: the two picked entries must carry the same id. */
        T1,
        /** Multi choice: the picked ids must be the question's answer ids; drag n drop checks their order. */
        T2,
        /** Same validation as T2. */
        T3,
        /** Single option: the one picked id must be the question's only answer id. */
        T4
    }

    /**
     * The screen an exercise is played on, read from the JSON "interaction" value (e.g. "UI3").
     * The JSON "ui" link carries the same name for queries on "ui.name".
     */
    public enum InterfaceKind {
        /** Multi option: pick every right choice, with the question's image. */
        UI1,
        /** Fill the gaps: pick the word that fills the "___" of the statement. */
        UI2,
        /** Whack-a-mole: hit the words that are answers of the first question. */
        UI3,
        /** Match image: pick the one choice that names the question's image. */
        UI4,
        /** Drag n drop: put the choices in the order of the answers. */
        UI5,
        /** Pairs: match answer i with choice i. */
        UI6,
        /** Spin the wheel: one wheel per answer, each over its own slice of the choices. */
        UI7,
        /** True/false: one card per question, swiped to choice 0 (left) or choice 1 (right). */
        UI8,
        /** Word bubbles: spell the question's only choice on a grid; checked by its value. */
        UI9
    }

    /**
     * The interface as a link with its name, as it arrives in the JSON "ui" value, e.g.
     * {"name": "UI3"}.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Ui extends RealmObject {

        private String name;

        public String getName() {
            return name;
        }
    }

    @PrimaryKey
    private String id;

    /**
     * The id the server knows the exercise by (game id of uploaded scores and of the user's
     * results).
     */
    private String composedObjectId;

    private int ordinal;

    /**
     * Read from the JSON "lesson" value, where only the id is set. The seed replaces it with the
     * linked lesson for regular exercises.
     */
    private Lesson lesson;

    /**
     * Id of the lesson to use when no lesson is linked.
     */
    private String minLessonId;

    private String type;

    private String interaction;

    private Ui ui;

    private String instructions;

    private String help;

    private boolean extraGame;

    private boolean easterEgg;

    @JsonIgnore
    private boolean locked;

    @JsonIgnore
    private Rating rating;

    @JsonIgnore
    private RealmList<ExerciseQuery> questions;

    public String getId() {
        return id;
    }

    public String getComposedObjectId() {
        return composedObjectId;
    }

    @Override
    public Integer getOrdinal() {
        return ordinal;
    }

    public Lesson getLesson() {
        return lesson;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }

    public String getMinLessonId() {
        return minLessonId;
    }

    /**
     * Throws if the JSON type is missing or is not one of T1..T4.
     */
    public ExerciseType getExerciseType() {
        return ExerciseType.valueOf(type);
    }

    /**
     * The interface name, e.g. "UI9".
     */
    public String getInteraction() {
        return interaction;
    }

    /**
     * The interaction as its enum, for picking the exercise screen. Throws if it is missing or
     * unknown.
     */
    public InterfaceKind getInterfaceKind() {
        return InterfaceKind.valueOf(interaction);
    }

    public String getInstructions() {
        return instructions;
    }

    public String getHelp() {
        return help;
    }

    public boolean getExtraGame() {
        return extraGame;
    }

    public boolean isEasterEgg() {
        return easterEgg;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean newLocked) {
        if (newLocked != locked) {
            locked = newLocked;
        }
    }

    /**
     * Null until the exercise is scored for the first time, here or on the server.
     */
    public Rating getRating() {
        return rating;
    }

    /**
     * Completed once it has a score.
     */
    public boolean isCompleted() {
        return rating != null && rating.getScore() > 0;
    }

    /**
     * Never null: an empty list when no question was added.
     */
    public List<ExerciseQuery> getQuestions() {
        if (questions != null) {
            return questions;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Appends in the given order.
     */
    public void addExerciseQueries(Collection<? extends ExerciseQuery> queries) {
        if (this.questions == null) {
            this.questions = new RealmList<>();
        }
        this.questions.addAll(queries);
    }

    /**
     * Adds a user score to the rating, creating it on the first score. Realm's createObject must
     * run inside an open write transaction on this realm.
     */
    public void addScore(int score, Realm realm) {
        if (rating == null) {
            rating = realm.createObject(Rating.class);
        }
        rating.addScore(score);
    }

    /**
     * Merges the user's result from the server into the rating, creating it if the exercise was
     * never scored here. Must run inside an open write transaction on this realm.
     */
    public void onRetrieveMyResults(MyResults result, Realm realm) {
        if (rating == null) {
            rating = realm.createObject(Rating.class);
        }
        rating.updateScoreFromRemote(result);
    }
}
