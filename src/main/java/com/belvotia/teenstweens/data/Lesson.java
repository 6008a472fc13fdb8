/*
 * A Realm-stored lesson, also read from JSON, that holds its exercises, audio resources, lock
 * flags and progress counters. Jackson fills the raw references auxTerm and auxStory, while the
 * term and story links are set through the setters. The static unlockNext walks the term's lesson
 * list to open the next lesson or exercise after one is finished, counting finished exercises
 * through addExeDone. computeRatings averages the exercise ratings, and addScore keeps a separate
 * rating for the random exercise.
 */
package com.belvotia.teenstweens.data;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * Lesson data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Lesson extends RealmObject implements Sortable {

    /**
     * These keys equal the field names audioCompleted, id, isPlayed and isSongLesson, while
     * RANDOM_EXERCISE_ID and REPLAY_ID are special exercise ids that unlockNext checks for.
     */
    public static final String AUDIO_COMPLETED = "audioCompleted";
    public static final String ID = "id";
    public static final String RANDOM_EXERCISE_ID = "random-exercise-id";
    public static final String REPLAY_ID = "replay-id";
    public static final String PLAYED = "isPlayed";
    public static final String SONG_LESSON = "isSongLesson";

    private String id;

    /**
     * The JSON key "term" binds to auxTerm, not to term, so term stays null after parsing until
     * setTerm is called.
     */
    @JsonProperty("term")
    private AuxId auxTerm;
    private Term term;

    private String name;

    @JsonIgnore
    private boolean locked;

    /**
     * Starts locked, and unlockNext clears it when it opens the exercise after the one just
     * finished in this lesson.
     */
    @JsonIgnore
    private boolean randomLocked = true;

    @JsonIgnore
    private boolean isPlayed;

    private RealmList<Resource> audioImages;

    private String audioImagesSeconds;

    private int ordinal;

    private Resource audioFile;

    @JsonIgnore
    private RealmList<Exercise> exercises;

    @JsonProperty("story")
    private AuxId auxStory;
    private Story story;

    private String summary;

    @JsonIgnore
    private boolean audioCompleted;

    @JsonIgnore
    private Rating randomExerciseRating;

    /**
     * Number of finished exercises, which addExeDone stops at the exercise count.
     */
    private int numExeDone;

    private boolean isSongLesson;

    public String getId() {
        return id;
    }

    @SuppressWarnings("unused")
    public String getComposedId() {
        // A term ordinal of 2 and a lesson ordinal of 5 give "T2L5"; term must be set.
        return "T" + term.getOrdinal() + "L" + getOrdinal();
    }

    public void setId(String id) {
        this.id = id;
    }

    public Term getTerm() {
        return term;
    }

    public void setTerm(Term term) {
        this.term = term;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean newLocked) {
        if (newLocked != locked) {
            locked = newLocked;
        }
    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public void setPlayed(boolean played) {
        isPlayed = played;
    }

    public String getAudioFileName() {
        return audioFile != null ? audioFile.getFileName() : null;
    }

    public List<Exercise> getExercises() {
        // Returns the live RealmList when there is one, otherwise an immutable empty list, so new
        // exercises must go through addExercises rather than the returned list.
        if (exercises != null) {
            return exercises;
        } else {
            return Collections.emptyList();
        }
    }

    public void addExercises(Collection<? extends Exercise> exercises) {
        // Created on first add, so a lesson without exercises keeps a null list.
        if (this.exercises == null) {
            this.exercises = new RealmList<>();
        }
        this.exercises.addAll(exercises);
    }

    public Story getStory() {
        return story;
    }

    public boolean getRandomLocked() {
        return randomLocked;
    }

    public void setRandomLocked(boolean randomLocked) {
        this.randomLocked = randomLocked;
    }

    public void addExercise(Exercise exercise) {
        addExercises(Collections.singletonList(exercise));
    }

    public boolean isCompleted() {
        // True only once at least one exercise is done and the count equals the list size, e.g. 4
        // of 4; with a count of 0 the size is never read.
        return numExeDone > 0 && numExeDone == exercises.size();
    }

    public int computeRatings() {
        // Averages the scores of rated exercises only and truncates the result: scores 3 and 2
        // give 2.5, returned as 2; with no rated exercise 0f/0 is NaN and the int cast gives 0.
        float rating = 0.0F;
        int ratedCount = 0;
        for (Exercise exercise : getExercises()) {
            Rating r = exercise.getRating();
            if (r != null) {
                rating += r.getScore();
                ratedCount++;
            }
        }
        return (int) (rating / ratedCount);
    }

    public boolean hasAudio() {
        return audioFile != null;
    }

    public void setAudioCompleted(boolean audioCompleted) {
        // Also marks the story cover as seen, so the story must be set first.
        story.setCoverSeen(true);
        this.audioCompleted = audioCompleted;
    }

    public boolean isAudioCompleted() {
        return audioCompleted;
    }

    // This will remove locked state from the next lesson or exercise, depending on the completed exercise id.
    // If exerciseId = RANDOM_EXERCISE_ID, we do NOT unlock any lesson.
    public static void unlockNext(Lesson lesson, String exerciseId) {
        List<Lesson> allLessons = lesson.getTerm().getLessons();
        // The lesson must be in its term's list, or an IllegalStateException is thrown; the
        // iterator then starts at this lesson itself, so a locked current lesson is simply
        // unlocked and nothing else changes.
        int lessonPos = allLessons.indexOf(lesson);
        if (-1 == lessonPos) {
            throw new IllegalStateException("should not happen!");
        }
        ListIterator<Lesson> lessonListIterator = allLessons.listIterator(lessonPos);
        while (lessonListIterator.hasNext()) {
            Lesson curLesson = lessonListIterator.next();
            if (curLesson.getLocked()) {
                curLesson.setLocked(false);
                return;
            }
            List<Exercise> exercises = curLesson.getExercises();
            // With no exercise id, the first locked exercise of this lesson or a later one is
            // unlocked, and the walk stops early at the first locked lesson it meets.
            if (exerciseId == null) {
                for (Exercise e : exercises) {
                    if (e.getLocked()) {
                        e.setLocked(false);
                        return;
                    }
                }
                //NOTE: if we didn't find a new EXE to unlock, we continue with the next lesson (if any)
            } else {
                if (exerciseId.equals(REPLAY_ID)) {
                    // We don't unlock anything if we are replaying a lesson.
                    return;
                }
                // Find the current position.
                ListIterator<Exercise> listIterator = exercises.listIterator();
                // If the id is not found, this loop runs to the end, so the code below acts as if
                // the last exercise was finished.
                while (listIterator.hasNext()) {
                    if (listIterator.next().getId().equals(exerciseId)) {
                        break; // found
                    }
                }
                // For the random exercise the position is searched, but nothing is unlocked or
                // counted.
                if (!exerciseId.equals(RANDOM_EXERCISE_ID)) {
                    // Unlock the next position, if any.
                    lesson.addExeDone();
                    if (listIterator.hasNext()) {
                        // Opening a following exercise also opens this lesson's random exercise.
                        curLesson.setRandomLocked(false);
                        listIterator.next().setLocked(false);
                    } else {
                        // If no more exercises, try to unlock the next lesson.
                        if (lessonListIterator.hasNext()) {
                            lessonListIterator.next().setLocked(false);
                        }
                        // Mark the story as completed if this was its last lesson.
                        if (lesson.isLastOfStory()) {
                            lesson.getStory().setCompleted(true);
                        }
                    }
                }
                // We've handled the case, stop now!
                break;
            }
        }
    }

    /**
     * Realm only allows createObject inside a write transaction, so the caller must have one open
     * on this realm.
     */
    public void addScore(int score, Realm realm) {
        if (randomExerciseRating == null) {
            randomExerciseRating = realm.createObject(Rating.class);
        }
        randomExerciseRating.addScore(score);
    }

    public void addExeDone() {
        // Keeps the count from going past the exercise total, e.g. 3 done of 3 stays at 3.
        if (!isCompleted()) {
            numExeDone++;
        }
    }

    public int getNumExeDone() {
        return numExeDone;
    }

    public List<Resource> getAudioImages() {
        return audioImages;
    }

    /**
     * Boxed to Integer to match the Sortable interface.
     */
    @Override
    public Integer getOrdinal() {
        return ordinal;
    }

    public String getAudioImagesSeconds() {
        return audioImagesSeconds;
    }

    public void setStory(Story story) {
        this.story = story;
    }

    public AuxId getAuxStory() {
        return auxStory;
    }

    public AuxId getAuxTerm() {
        return auxTerm;
    }

    public boolean isLastOfStory() {
        RealmList<Lesson> lessons = story.getLessons();
        // True when this lesson's id equals the id of the story's final lesson; the story must be
        // set.
        return lessons.get(lessons.size() - 1).getId().equals(id);
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
