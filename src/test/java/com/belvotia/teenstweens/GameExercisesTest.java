/*
 * Robolectric tests for the game exercises that ExeActivity hosts: a true/false swipe deck, a
 * timed whack-a-mole round and word bubbles with a daily help limit. Each test logs in, validates
 * terms 1 and 2, opens an exercise with an explicit lesson id, plays it with simulated touches,
 * reads each feedback toast's image from its binding, and checks the score-screen intent after a
 * test-specific delay. Time is driven in two ways: idleFor moves the Looper clock, and
 * DateTimeUtils shifts the Joda clock by a day. tearDown undoes the Joda shift, so the tests can
 * run in any order.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.activities.ExeActivity;
import com.belvotia.teenstweens.activities.ScoreExeActivity;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.databinding.ToastViewBinding;
import com.belvotia.teenstweens.ui.WhackTextView;

import io.realm.Realm;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job 10, the game exercises: true/false, whack-a-mole and word bubbles. */
@RunWith(RobolectricTestRunner.class)
// the view models read System.currentTimeMillis: instrumented, they read the clock idleFor moves
@Config(instrumentedPackages = "com.belvotia.teenstweens.viewmodel")
public class GameExercisesTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        AppDriver.logIn("sam", "sam-pass", "Sammy");
        AppDriver.validateTerm(1);
        // Term 2 is validated as well as term 1.
        AppDriver.validateTerm(2);
    }

    @After
    public void tearDown() {
        // The word-bubbles test moves the Joda clock a day ahead, and without this reset later
        // tests would see that offset.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void trueFalseSwipesGiveFeedbackAndRateTheDeck() {
        Activity exe = open("ex8", "lesson4");
        View root = exe.getWindow().getDecorView();
        // The first card's statement and both answer buttons are on screen.
        assertTrue(AppDriver.texts(root).containsAll(Arrays.asList("A cat can fly.", "False", "True")));

        // "A cat can fly." swiped to true: wrong
        AppDriver.click(root, "True");
        assertEquals(R.drawable.toast_wrong_1, toastImage());
        // "A fish can swim." dragged to the right: true, right
        View deck = exe.findViewById(R.id.swipedeck);
        // A finger goes down near the deck's left edge, passes its middle and lifts near its right
        // edge. Idling between the steps lets the deck follow each move.
        AppDriver.touch(deck, MotionEvent.ACTION_DOWN, 10, 100);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.touch(deck, MotionEvent.ACTION_MOVE, deck.getWidth() / 2f, 100);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.touch(deck, MotionEvent.ACTION_UP, deck.getWidth() - 10, 100);
        assertEquals(R.drawable.toast_correct_1, toastImage());

        // One wrong card and one right card rate the deck 2.
        checkScoreScreen(exe, 1500, "ex8", "lesson4", 2);
    }

    @Test
    public void whackAMoleCountsDownPlaysThirtySecondsAndRatesTheHits() throws Exception {
        Activity exe = open("ex3", "lesson2");
        View root = exe.getWindow().getDecorView();
        AppDriver.click(root, exe.getString(R.string.whack_go));
        shadowOf(Looper.getMainLooper()).idle();
        // The "3" is read right after Go is pressed, before any time has passed.
        assertTrue(AppDriver.texts(root).contains("3"));
        StringBuilder countdown = new StringBuilder();
        // The loop records the screen every 500 ms until the title shows seconds such as "30s",
        // for at most 20 rounds. "Go!" must appear somewhere in that record, and the record is the
        // failure message.
        for (int t = 0; t < 20 && !exe.getTitle().toString().matches("\\d+s"); t++) {
            countdown.append(AppDriver.texts(root));
            tick(Duration.ofMillis(500));
        }
        assertTrue(countdown.toString(), countdown.toString().contains("Go!"));

        // tap the moles that come up (four animals, one thing), then let the time run out
        RecyclerView moles = exe.findViewById(R.id.recyclerView);
        List<String> animals = Arrays.asList("cat", "dog", "cow", "hen");
        int hits = 0;
        int misses = 0;
        // This runs for up to 2000 rounds, until the score screen is queued.
        for (int t = 0; t < 2000 && shadowOf(exe).peekNextStartedActivity() == null; t++) {
            for (int i = 0; i < moles.getChildCount(); i++) {
                WhackTextView mole = (WhackTextView) ((ViewGroup) moles.getChildAt(i)).getChildAt(0);
                boolean animal = animals.contains(mole.getText().toString());
                // An enabled mole with text is tapped while it is still wanted: up to four animals
                // and one thing.
                if (mole.isEnabled() && mole.length() > 0 && (animal ? hits < 4 : misses < 1)) {
                    mole.performClick();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    int feedback = animal ? R.attr.state_correct : R.attr.state_incorrect;
                    // A tap counts only if the mole then shows the matching feedback state, so a
                    // tap on a mole already going down adds nothing.
                    if (Arrays.stream(mole.getDrawableState()).anyMatch(state -> state == feedback)) {
                        if (animal) hits++; else misses++;
                    }
                }
            }
            // Short 50 ms steps are used while taps are still wanted; once all five are made, 1000
            // ms steps let the 30 seconds run out.
            tick(Duration.ofMillis(hits < 4 || misses < 1 ? 50 : 1000));
        }
        assertEquals("0s", exe.getTitle().toString());
        // The delay is 0 because the loop has already waited until the score screen was queued.
        checkScoreScreen(exe, 0, "ex3", "lesson2", 3);
    }

    @Test
    public void wordBubblesTakeDraggedWordsAndLimitHelpToFiveADay() {
        // four helps already used today
        UserPreferences preferences = App.globals(RuntimeEnvironment.getApplication()).getUserPreferences();
        // After the reset and four recorded helps, one help is left for today, so helpButton looks
        // for the count "1".
        preferences.resetHelpDate();
        for (int i = 0; i < 4; i++) {
            preferences.setHelpClicked();
        }
        Activity exe = open("ex9", "lesson5");
        View root = exe.getWindow().getDecorView();
        RecyclerView grid = exe.findViewById(R.id.recyclerView);
        assertTrue(AppDriver.texts(root).contains("It says moo."));
        // One letter is bold before any help is used.
        assertEquals(1, boldLetters(grid));

        // the fifth help shows one more letter, then help is gone for the day
        View help = helpButton(root, "1");
        help.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, boldLetters(grid));
        // The fifth help bolds a second letter and hides the button.
        assertFalse(help.isShown());

        drag(grid, "C");
        // "C" alone is not the word, so it brings the wrong toast.
        assertEquals(R.drawable.toast_wrong_1, toastImage());

        // a later day: help is back
        DateTimeUtils.setCurrentMillisOffset(TimeUnit.DAYS.toMillis(1));
        drag(grid, "COW");
        assertEquals(R.drawable.toast_correct_1, toastImage());
        // 1600 ms lets the exercise move on to its next sentence.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(AppDriver.texts(root).contains("It says woof."));
        assertTrue(help.isShown());
        help.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On the new sentence, one help again leaves two bold letters, and a 5 is on screen.
        assertEquals(2, boldLetters(grid));
        assertTrue(AppDriver.texts(root).contains("5"));

        drag(grid, "DOG");
        // One wrong try and two right words rate the exercise 2.
        checkScoreScreen(exe, 1500, "ex9", "lesson5", 2);
    }

    private static Activity open(String exerciseId, String lessonId) {
        Realm realm = App.globals(RuntimeEnvironment.getApplication()).getRealm();
        Exercise exercise = realm.where(Exercise.class).equalTo("id", exerciseId).findFirst();
        Activity exe = AppDriver.launch(
                ExeActivity.getCallingIntent(RuntimeEnvironment.getApplication(), exercise, lessonId));
        realm.close();
        // The 500 ms idle stands in for waiting on a text, because the game screens differ in what
        // they show first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return exe;
    }

    /** Moves the clock, lets the app's timer thread post a tick and draws a frame of what it did. */
    private static void tick(Duration duration) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        // The app's timer thread runs on real time, not the Looper clock, so a real 60 ms sleep
        // gives it time to post. The following idle then runs what it posted.
        Thread.sleep(60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void checkScoreScreen(Activity exe, long delay, String exerciseId, String lessonId, int score) {
        // The delay is the caller's wait before the score screen must be queued; 0 means the
        // caller has already waited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay));
        Intent next = shadowOf(exe).getNextStartedActivity();
        assertEquals(ScoreExeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(exerciseId, next.getStringExtra("exerciseId"));
        assertEquals(lessonId, next.getStringExtra("lessonId"));
        assertEquals(score, next.getIntExtra("score", -1));
    }

    private static int toastImage() {
        // Idling first makes sure the toast that the last action caused has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        ToastViewBinding toast = DataBindingUtil.getBinding(ShadowToast.getLatestToast().getView());
        return toast.getImageResource();
    }

    /** Drags a finger over letter bubbles that spell the word, in its order. */
    private static void drag(RecyclerView grid, String word) {
        // For each letter, the first unused bubble with that text is taken, so a repeated letter
        // uses separate bubbles.
        List<View> used = new ArrayList<>();
        for (int i = 0; i < word.length(); i++) {
            for (int c = 0; c < grid.getChildCount(); c++) {
                View bubble = grid.getChildAt(c);
                if (!used.contains(bubble) && ((TextView) bubble).getText().toString().equals(word.substring(i, i + 1))) {
                    used.add(bubble);
                    break;
                }
            }
        }
        // Any letter without a free bubble leaves the list short, which fails this check.
        assertEquals(word.length(), used.size());
        for (int i = 0; i < used.size(); i++) {
            View bubble = used.get(i);
            // The bubbles' left and top are relative to the grid, so their centres are touch
            // points in the grid. The finger goes down on the first bubble, moves over the rest
            // and lifts on the last.
            AppDriver.touch(grid, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    bubble.getLeft() + bubble.getWidth() / 2f, bubble.getTop() + bubble.getHeight() / 2f);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View last = used.get(used.size() - 1);
        AppDriver.touch(grid, MotionEvent.ACTION_UP, last.getLeft() + last.getWidth() / 2f, last.getTop() + last.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int boldLetters(RecyclerView grid) {
        int bold = 0;
        for (int c = 0; c < grid.getChildCount(); c++) {
            Typeface typeface = ((TextView) grid.getChildAt(c)).getTypeface();
            // Only a typeface whose style is exactly BOLD counts; a null typeface or BOLD_ITALIC
            // does not.
            if (typeface != null && typeface.getStyle() == Typeface.BOLD) bold++;
        }
        return bold;
    }

    /** The help button: the picture beside the count of helps left. */
    private static View helpButton(View root, String helpsLeft) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, helpsLeft, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // findViewsWithText also matches substrings, so only a view whose whole text is the
            // count is kept.
            if (helpsLeft.contentEquals(((TextView) view).getText())) {
                // The button is the second child of the count's parent.
                return ((ViewGroup) view.getParent()).getChildAt(1);
            }
        }
        throw new AssertionError("no help count " + helpsLeft + " in " + AppDriver.texts(root));
    }
}
