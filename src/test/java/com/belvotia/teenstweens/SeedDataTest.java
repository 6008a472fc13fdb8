package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Story;
import com.belvotia.teenstweens.data.Term;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 1: the first open of DataModule's RealmConfiguration seeds the database. */
@RunWith(RobolectricTestRunner.class)
public class SeedDataTest {

    @Test
    public void firstOpenSeedsTheTermsOfTheAppWithOrdinalThree() {
        RealmConfiguration config = App.globals(RuntimeEnvironment.getApplication()).getRealmConfig();
        Realm.deleteRealm(config);
        Realm realm = Realm.getInstance(config);
        try {
            RealmResults<Term> terms = realm.where(Term.class).findAllSorted(Term.ORDINAL);
            assertEquals(3, terms.size());
            for (int i = 0; i < terms.size(); i++) {
                Term term = terms.get(i);
                assertEquals(i + 1, (int) term.getOrdinal());
                assertEquals(3, term.getApp().getOrdinal());
                assertFalse(term.getValidated());
                assertFalse(term.getStories().isEmpty());
                for (Story story : term.getStories()) {
                    assertFalse(story.getLessons().isEmpty());
                }
                for (Lesson lesson : term.getLessons()) {
                    assertTrue(lesson.getLocked());
                    assertSame(term, lesson.getTerm());
                    assertTrue(lesson.getStory().getLessons().contains(lesson));
                    assertFalse(lesson.getExercises().isEmpty());
                    for (Exercise exercise : lesson.getExercises()) {
                        assertTrue(exercise.getLocked());
                        assertSame(lesson, exercise.getLesson());
                        assertFalse(exercise.getExtraGame());
                        List<ExerciseQuery> questions = exercise.getQuestions();
                        assertFalse(questions.isEmpty());
                        for (ExerciseQuery question : questions) {
                            assertEquals(exercise.getId(), question.getExerciseId());
                        }
                    }
                }
            }
            // the other app's term is dropped
            assertEquals(0, realm.where(Term.class).equalTo(Term.ID, "other_term1").findAll().size());
            // extra games are stored apart, with their questions, in no lesson's list
            RealmResults<Exercise> extra = realm.where(Exercise.class).equalTo("extraGame", true).findAll();
            assertFalse(extra.isEmpty());
            for (Exercise exercise : extra) {
                assertFalse(exercise.getQuestions().isEmpty());
                for (Term term : terms) {
                    for (Lesson lesson : term.getLessons()) {
                        assertFalse(lesson.getExercises().contains(exercise));
                    }
                }
            }
            assertNotNull(realm.where(Exercise.class).equalTo("id", "ex1").findFirst());
        } finally {
            realm.close();
        }
    }
}
