/*
 * Robolectric tests of the score screen that closes an exercise, of uploading its rating to the
 * StubServer, and of achievements on Home. scoreScreen opens ScoreExeActivity with the arguments
 * an exercise's end builds, then waits until stars reads a non-empty row of "*" and "-" from the
 * star drawables. The upload is checked by running started services, then waiting for the
 * exercise's Rating in Realm to be marked as reported and for the server's score count to grow by
 * one. setUp logs sam in with term 1 validated. tearDown closes the realm and calls
 * server.start(), so a test that stopped the server does not pass it on stopped.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.activities.PlayActivity;
import com.belvotia.teenstweens.activities.ScoreExeActivity;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.Story;
import com.belvotia.teenstweens.fragments.ScoreExeFragment;
import com.belvotia.teenstweens.story.StoryCoverActivity;
import com.belvotia.teenstweens.stubserver.StubServer;
import com.belvotia.teenstweens.viewmodel.MenuItem;
import com.belvotia.teenstweens.viewmodel.MenuItemVM;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 11 to 13: the score screen, the score upload and achievements. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    private StubServer server;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.setUp();
        AppDriver.logIn("sam", "sam-pass", "Sammy");
        AppDriver.validateTerm(1);
        realm = App.globals(RuntimeEnvironment.getApplication()).getRealm();
    }

    @After
    public void tearDown() throws Exception {
        realm.close();
        server.start();
    }

    @Test
    public void theScoreShowsItsStarsUnlocksTheNextExerciseIsUploadedAndContinueGoesBack()
            throws Exception {
        // The count is taken first, so the upload is checked as exactly one new score.
        int stored = server.getScoreCount();
        Activity score = score("lesson1", "ex1", 2);
        // Two stars show as two full icons and one empty one.
        assertEquals("**-", stars(score.getWindow().getDecorView()));
        // Showing the score is enough to unlock ex2 in Realm.
        assertFalse(exercise("ex2").getLocked());

        // The upload runs in a started service, which Robolectric runs only when asked.
        AppDriver.runStartedServices();
        AppDriver.waitUntil(() -> exercise("ex1").getRating().isReportedToServer());
        assertEquals(stored + 1, server.getScoreCount());

        AppDriver.click(score.getWindow().getDecorView(), score.getString(R.string.common_continue));
        AppDriver.waitUntil(score::isFinishing);
    }

    @Test
    public void aFailedUploadIsRescheduledAndSentWhenTheServerAnswersAgain() throws Exception {
        int stored = server.getScoreCount();
        // The server is stopped before the score, so the first upload fails.
        server.stop();
        score("lesson1", "ex1", 1);
        AppDriver.runStartedServices();
        // the forced upload fails, its task runs and fails too, and is posted again 30 s on
        AppDriver.waitUntil(() -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime()
                .toMillis() >= SystemClock.uptimeMillis() + 30_000);
        assertFalse(exercise("ex1").getRating().isReportedToServer());

        server.start();
        // Once the server is back, 30 s of looper time let the rescheduled upload run and succeed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        AppDriver.waitUntil(() -> exercise("ex1").getRating().isReportedToServer());
        assertEquals(stored + 1, server.getScoreCount());
    }

    @Test
    public void threeStarsInWhackAMoleEarnTheAchievementShownThereAndInTheGrid() {
        // Three stars on ex3 earn the Whack-a-mole achievement on the score screen itself.
        Activity score = score("lesson2", "ex3", 3);
        List<String> texts = AppDriver.texts(score.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of(score.getString(R.string._Achivement_unlocked), "Whack-a-mole")));
        assertEquals("***", stars(score.getWindow().getDecorView()));

        HomeActivity home = AppDriver.launch(HomeActivity.class);
        home.onMenuItemClicked(MenuItemVM.from(MenuItem.ACHIEVEMENTS));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup grid = home.findViewById(R.id.home_content).findViewById(R.id.included);
        List<View> unlocked = new ArrayList<>();
        AppDriver.runUntil(() -> {
            unlocked.clear();
            for (int i = 0; i < grid.getChildCount(); i++) {
                // A cell counts as unlocked when the image in its first child has a drawable. The
                // wait needs all 11 cells with exactly one of them unlocked.
                if (((ImageView) ((ViewGroup) grid.getChildAt(i)).getChildAt(0)).getDrawable() != null) {
                    unlocked.add(grid.getChildAt(i));
                }
            }
            return grid.getChildCount() == 11 && unlocked.size() == 1;
        });
        // Clicking the unlocked cell opens a dialog with the achievement's name and text.
        unlocked.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView())
                .containsAll(List.of("Whack-a-mole", "Three stars in whack-a-mole.")));
    }

    @Test
    public void backFromRankingsShowsTheAchievementsGridAgain() {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        home.onMenuItemClicked(MenuItemVM.from(MenuItem.ACHIEVEMENTS));
        shadowOf(Looper.getMainLooper()).idle();
        home.onMenuItemClicked(MenuItemVM.from(MenuItem.RANKINGS));
        shadowOf(Looper.getMainLooper()).idle();
        // Going back from Rankings must bring the achievements grid back with all 11 cells.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup grid = home.findViewById(R.id.home_content).findViewById(R.id.included);
        AppDriver.runUntil(() -> grid.getChildCount() == 11);
    }

    @Test
    public void theLastExerciseOfTheSelectedSecondTermsFirstStoryEarnsItsStoryAchievement() {
        AppDriver.validateTerm(2);
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        AppDriver.click(home.getWindow().getDecorView(), "Term 2");
        // Choosing Term 2 sets the zero-based App.selectedTermIdx to 1.
        AppDriver.waitUntil(() -> App.selectedTermIdx == 1);
        // the story's other exercises
        AppDriver.rate(2, "ex9", "ex10", "ex11");
        Activity score = score("lesson6", "ex12", 3);
        assertTrue(AppDriver.texts(score.getWindow().getDecorView())
                .containsAll(List.of(score.getString(R.string._Achivement_unlocked), "Story 1")));
    }

    @Test
    public void theLastExerciseOfALessonShowsTheResumeOfItsScores() {
        // With both exercises of lesson1 at three stars, the resume dialog shows the excellent
        // title.
        AppDriver.rate(3, "ex1");
        Activity score = score("lesson1", "ex2", 3);
        AppDriver.click(score.getWindow().getDecorView(), score.getString(R.string.common_continue));
        AppDriver.waitUntil(() -> AppDriver.dialog() != null);
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView())
                .contains(score.getString(R.string._complete_lesson_alert_title_excellent)));
    }

    @Test
    public void theLastExerciseOfAStoryContinuesToItsBackCoverThenBackToTheLesson() {
        ActivityController<ScoreExeActivity> controller = scoreScreen("lesson2", "ex4", 3);
        AppDriver.click(controller.get().getWindow().getDecorView(), controller.get().getString(R.string.common_continue));
        AppDriver.waitUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent cover = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(StoryCoverActivity.class.getName(), cover.getComponent().getClassName());
        // For ex4, Continue opens StoryCoverActivity with getCover false rather than a normal
        // lesson end.
        assertFalse(StoryCoverActivity.IntentOptions.getCover(cover));

        // the score screen is recreated while the cover shows
        Activity score = controller.recreate().get();
        shadowOf(score).receiveResult(cover, Activity.RESULT_OK, null);
        AppDriver.waitUntil(() -> realm.where(Story.class).equalTo("id", "story1").findFirst().isBackcoverSeen());
        Intent play = shadowOf(score).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // Masking keeps only the CLEAR_TOP bit, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, play.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private Activity score(String lessonId, String exerciseId, int stars) {
        return scoreScreen(lessonId, exerciseId, stars).get();
    }

    /** Opens the score screen as an exercise's end does and waits until it shows the result. */
    private ActivityController<ScoreExeActivity> scoreScreen(String lessonId, String exerciseId, int stars) {
        ActivityController<ScoreExeActivity> controller = Robolectric.buildActivity(ScoreExeActivity.class,
                ScoreExeActivity.getCallingIntent(RuntimeEnvironment.getApplication(),
                        ScoreExeFragment.createArguments(lessonId, exerciseId, stars))).setup();
        // The result is drawn asynchronously, so the helper waits until at least one star shows.
        AppDriver.runUntil(() -> !stars(controller.get().getWindow().getDecorView()).isEmpty());
        return controller;
    }

    private Exercise exercise(String id) {
        return realm.where(Exercise.class).equalTo("id", id).findFirst();
    }

    /** The visible stars: "*" full, "-" empty. */
    private static String stars(View view) {
        // An invisible view hides its whole subtree, so it adds no stars.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        String stars = "";
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            // Stars are recognised by the drawable's resource id, and any other image adds
            // nothing.
            stars = res == R.drawable.score ? "*" : res == R.drawable.score_outline ? "-" : "";
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, depth first, so the stars read in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stars += stars(((ViewGroup) view).getChildAt(i));
            }
        }
        return stars;
    }
}
