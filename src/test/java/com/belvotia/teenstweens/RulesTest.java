/*
 * Robolectric tests of the domain rules the screens rest on. They run on the Realm data that
 * AppDriver.setUp prepares and on plain model objects, without launching any activity. They cover
 * the Validator that ValidatorFactory picks for each exercise and how it judges answers, the star
 * rating, how Rating merges a server result, the daily help limit, how finishing exercises unlocks
 * exercises, lessons and stories, and the lesson resume title. The realm field is opened in setUp,
 * closed in tearDown, and read by the exercise and question helpers.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvotia.teenstweens.api.MyResults;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.LessonResume;
import com.belvotia.teenstweens.data.Rating;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.data.Validator;
import com.belvotia.teenstweens.data.ValidatorFactory;

import io.realm.Realm;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The rules the jobs rest on: validation, rating, unlocking, the lesson resume. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private Realm realm;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        realm = App.globals(RuntimeEnvironment.getApplication()).getRealm();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private Exercise exercise(String id) {
        return realm.where(Exercise.class).equalTo("id", id).findFirst();
    }

    private ExerciseQuery question(String exerciseId) {
        // Every validator check uses the exercise's first question.
        return exercise(exerciseId).getQuestions().get(0);
    }

    @Test
    public void validatorsFollowTheExerciseTypeAndInteraction() {
        // T2 multi choice: every expected id, in any order, and nothing more
        Validator multi = ValidatorFactory.newValidator(exercise("ex1"));
        assertTrue(multi.validate(question("ex1"), "a_dog", "a_cat"));
        assertFalse(multi.validate(question("ex1"), "a_cat"));
        // An extra answer fails, even when every expected id is present.
        assertFalse(multi.validate(question("ex1"), "a_cat", "a_dog", "a_pen"));
        // T3 drag n drop: the order counts
        Validator ordered = ValidatorFactory.newValidator(exercise("ex5"));
        assertTrue(ordered.validateOrdered(question("ex5"), "a_i", "a_like", "a_red", "a_apples"));
        assertFalse(ordered.validateOrdered(question("ex5"), "a_like", "a_i", "a_red", "a_apples"));
        // A correct but partial sequence fails: the whole ordered sequence is needed.
        assertFalse(ordered.validateOrdered(question("ex5"), "a_i", "a_like"));
        // T4 single answer by id; T1 pairs by equality; UI9 by the value, ignoring case
        assertTrue(ValidatorFactory.newValidator(exercise("ex8")).validate(question("ex8"), "a_false"));
        assertFalse(ValidatorFactory.newValidator(exercise("ex8")).validate(question("ex8"), "a_true"));
        Validator pairs = ValidatorFactory.newValidator(exercise("ex6"));
        assertTrue(pairs.validate(question("ex6"), "a_hot", "a_hot"));
        assertFalse(pairs.validate(question("ex6"), "a_hot", "a_cold"));
        Validator word = ValidatorFactory.newValidator(exercise("ex9"));
        assertTrue(word.validate(question("ex9"), "COW"));
        // The value is compared, so the id form a_cow fails while COW passes.
        assertFalse(word.validate(question("ex9"), "a_cow"));
    }

    @Test
    public void ratingFallsWithTheAttemptsAndKeepsTheBestScore() {
        // With a second argument of 2, stars fall as the first argument rises: 0 gives 3, 2 gives
        // 2, 3 gives 1. With a second argument of 1, a first argument of 3 also gives 1.
        assertEquals(3, ValidatorFactory.calculateRating(0, 2));
        assertEquals(2, ValidatorFactory.calculateRating(2, 2));
        assertEquals(1, ValidatorFactory.calculateRating(3, 2));
        assertEquals(1, ValidatorFactory.calculateRating(3, 1));

        Rating rating = new Rating();
        rating.addScore(1);
        rating.setReportedToServer(true);
        // A score no better than the stored one keeps the reported flag set.
        rating.addScore(1);
        assertTrue(rating.isReportedToServer());
        // A better score replaces the stored one and clears the reported flag, so it has to be
        // sent again.
        rating.addScore(3);
        assertEquals(3, rating.getScore());
        assertFalse(rating.isReportedToServer());
        assertEquals(2, rating.getNumAttempts());

        MyResults remote = new MyResults();
        remote.setScore("OK2");
        remote.setDate(rating.getLastAttemptDate() + 1000);
        // With a server score of OK2 and a later date, only the date is taken; the local 3 is
        // kept.
        rating.updateScoreFromRemote(remote);
        assertEquals(3, rating.getScore());
        assertEquals(remote.getDate(), rating.getLastAttemptDate());
        // the better local score is still to be sent; a server score as good counts as sent
        assertFalse(rating.isReportedToServer());
        remote.setScore("OK3");
        rating.updateScoreFromRemote(remote);
        assertTrue(rating.isReportedToServer());
    }

    @Test
    public void helpStopsAfterTheDaysClicksAndComesBackTheNextDay() {
        UserPreferences preferences = new UserPreferences(RuntimeEnvironment.getApplication());
        // Six clicks are enough to switch help off for the day.
        for (int click = 0; click < 6; click++) {
            preferences.setHelpClicked();
        }
        assertFalse(preferences.getIsHelpActivated());
        // Joda's clock offset moves the time that UserPreferences reads a day forward. The finally
        // block restores the system clock so later tests see real time.
        DateTimeUtils.setCurrentMillisOffset(Duration.ofDays(1).toMillis());
        try {
            assertTrue(preferences.getIsHelpActivated());
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void finishingAnExerciseUnlocksTheNextOneThenTheNextLesson() {
        // All unlocking runs inside one write transaction, because unlockNext changes managed
        // Realm objects.
        realm.executeTransaction(r -> {
            Lesson first = r.where(Lesson.class).equalTo(Lesson.ID, "lesson1").findFirst();
            List<Lesson> lessons = first.getTerm().getLessons();
            first.setLocked(false);
            // REPLAY_ID unlocks nothing, so exercise 2 stays locked.
            Lesson.unlockNext(first, Lesson.REPLAY_ID);
            assertTrue(first.getExercises().get(1).getLocked());
            Lesson.unlockNext(first, "ex1");
            assertFalse(first.getExercises().get(1).getLocked());
            assertTrue(lessons.get(1).getLocked());
            // Finishing ex2 unlocks the term's next lesson and completes this lesson, while the
            // story stays incomplete.
            Lesson.unlockNext(first, "ex2");
            assertFalse(lessons.get(1).getLocked());
            assertTrue(first.isCompleted());
            assertFalse(first.getStory().isCompleted());
            // the story is completed by the last exercise of its last lesson
            Lesson second = lessons.get(1);
            Lesson.unlockNext(second, second.getExercises().get(1).getId());
            assertTrue(second.getStory().isCompleted());
        });
    }

    @Test
    public void lessonResumeTitleFollowsTheScoreSum() {
        // The title follows the score sum: 5 gives the excellent title, 4 the plain one, 2 the bad
        // one, and null falls back to the plain title.
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string._complete_lesson_alert_title_excellent),
                LessonResume.Data.provideResumeData(context, 5).getTitle());
        assertEquals(context.getString(R.string._complete_lesson_alert_title),
                LessonResume.Data.provideResumeData(context, 4).getTitle());
        assertEquals(context.getString(R.string._complete_lesson_alert_title_bad),
                LessonResume.Data.provideResumeData(context, 2).getTitle());
        assertEquals(context.getString(R.string._complete_lesson_alert_title),
                LessonResume.Data.provideResumeData(context, null).getTitle());
    }
}
