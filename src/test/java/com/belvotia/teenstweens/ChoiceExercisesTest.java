/*
 * Robolectric tests that drive ExeActivity through the choice-type exercises with AppDriver's
 * simulated taps, drags, swipes and wheel scrolls. Each test logs in, validates term 1 and opens
 * an exercise read from Realm. It then answers the exercise, presses Check, and asserts the
 * feedback toast's drawable and the score-screen intent with its lesson, exercise and score
 * extras. The helpers share no state, and most of them idle the main Looper before reading any
 * effect that comes after a delay. Order matters: check requires an enabled Check button, so the
 * answer must be complete before it is called.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.activities.ExeActivity;
import com.belvotia.teenstweens.activities.ScoreExeActivity;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseQuery;
import com.belvotia.teenstweens.databinding.ToolbarAudioWidgetBinding;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Job 10, the exercise host and its choice kinds: multi option, fill gaps, match image, drag n
 * drop, pairs, spin the wheel.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceExercisesTest {

    @Before
    public void setUp() throws Exception {
        // AppDriver.setUp prepares the app and its stub server, so it runs before the login and
        // the term validation.
        AppDriver.setUp();
        AppDriver.logIn("sam", "sam-pass", "Sammy");
        AppDriver.validateTerm(1);
    }

    @Test
    public void twoWrongAnswersBringTheListenAgainDialogAndTheRightOneTheScoreScreen() {
        Activity exe = open("ex2", "I ___ happy.");
        View root = exe.getWindow().getDecorView();
        AppDriver.click(root, "is");
        // The first wrong answer only brings the wrong toast; the dialog must not exist yet.
        check(exe, R.drawable.toast_wrong_1);
        assertNull(AppDriver.dialog());
        AppDriver.click(root, "are");
        check(exe, R.drawable.toast_wrong_1);
        // The second wrong answer brings the dialog, which is awaited because it does not appear
        // within the click itself.
        AppDriver.waitUntil(() -> AppDriver.dialog() != null);
        View dialog = AppDriver.dialog().getWindow().getDecorView();
        assertTrue(AppDriver.texts(dialog).contains(exe.getString(R.string.listen_audio_again_title)));

        AppDriver.click(dialog, exe.getString(R.string.accept_ok));
        // Idling runs the dismissal and whatever the OK button posted before the dialog and the
        // audio are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppDriver.dialog());
        Toolbar toolbar = exe.findViewById(R.id.toolbar);
        ToolbarAudioWidgetBinding lessonAudio = null;
        // Takes the toolbar child bound to ToolbarAudioWidgetBinding, the last one if several
        // match; with none, lessonAudio stays null and getModel throws.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (DataBindingUtil.getBinding(toolbar.getChildAt(i)) instanceof ToolbarAudioWidgetBinding) {
                lessonAudio = DataBindingUtil.getBinding(toolbar.getChildAt(i));
            }
        }
        assertTrue(lessonAudio.getModel().getPlaying());

        AppDriver.click(root, "am");
        check(exe, R.drawable.toast_correct_1);
        // Two wrong tries before the right answer give a rating of 1, where a first-try answer
        // gives 3 in the other tests.
        checkScoreScreen(exe, "lesson1", "ex2", 1);
    }

    @Test
    public void eachChoiceKindAnsweredRightMovesOnToTheScoreScreen() {
        // A multi-option question needs both right options selected before Check is enabled for
        // the correct toast.
        Activity multi = open("ex1", "Which are animals?");
        View root = multi.getWindow().getDecorView();
        AppDriver.click(root, "cat");
        AppDriver.click(root, "dog");
        check(multi, R.drawable.toast_correct_1);
        // After 1500 ms the exercise has moved to its second question, so the first question's
        // options must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(AppDriver.texts(root).contains("Which is a colour?"));
        assertFalse(AppDriver.texts(root).contains("cat"));
        AppDriver.click(root, "red");
        check(multi, R.drawable.toast_correct_1);
        checkScoreScreen(multi, "lesson1", "ex1", 3);

        Activity image = open("ex4", "Look and choose.");
        if (!AppDriver.texts(image.getWindow().getDecorView()).contains("cat")) {
            swipeUp(image.findViewById(R.id.recyclerview)); // the picture leaves room for two rows
        }
        AppDriver.click(image.getWindow().getDecorView(), "cat");
        check(image, R.drawable.toast_correct_1);
        checkScoreScreen(image, "lesson2", "ex4", 3);

        // For each target position i, the loop scans from row 0 for the row that holds the i-th
        // word and drags it up to i. Earlier positions are already settled, so the found row is
        // never above i and drag only moves rows upward. Example: red, I, apples, like; "I" at 1
        // moves to 0, then "like" at 3 moves to 1, giving I, like, red, apples.
        Activity order = open("ex5", "Put the words in order.");
        RecyclerView rows = order.findViewById(R.id.recyclerview);
        List<String> sentence = Arrays.asList("I", "like", "red", "apples");
        for (int i = 0; i < sentence.size(); i++) {
            int at = 0;
            // contentEquals compares the String with the row's CharSequence text.
            while (!sentence.get(i).contentEquals(rowText(rows, at))) {
                at++;
            }
            if (at != i) {
                drag(rows, at, i);
            }
        }
        check(order, R.drawable.toast_correct_1);
        checkScoreScreen(order, "lesson3", "ex5", 3);

        Activity pairs = open("ex6", "Match the opposites.");
        root = pairs.getWindow().getDecorView();
        // Only one toast may appear for the whole set of pairs, the correct one after the last
        // pair.
        int toasts = ShadowToast.shownToastCount();
        for (String[] pair : new String[][] {{"hot", "cold"}, {"down", "up"}, {"day", "night"}}) {
            AppDriver.click(root, pair[0]);
            AppDriver.click(root, pair[1]);
            // The 600 ms idle lets each matched pair finish its handling before the next tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        checkToast(R.drawable.toast_correct_1);
        checkScoreScreen(pairs, "lesson3", "ex6", 3);

        Activity wheels = open("ex7", "Spin the wheels.");
        // The wheels are the siblings of the first NumberPicker found, and there must be exactly
        // two of them.
        ViewGroup wheelRow = (ViewGroup) AppDriver.find(wheels.getWindow().getDecorView(), NumberPicker.class).getParent();
        assertEquals(2, wheelRow.getChildCount());
        spin((NumberPicker) wheelRow.getChildAt(0), "have");
        spin((NumberPicker) wheelRow.getChildAt(1), "cat");
        check(wheels, R.drawable.toast_correct_1);
        checkScoreScreen(wheels, "lesson4", "ex7", 3);
    }

    @Test
    public void aWordOnTwoWheelsCountsForTheWheelItIsPickedOn() {
        // the first wheel offers "cat" too: have, has, cat | cat, cats, dogs
        Realm realm = App.globals(RuntimeEnvironment.getApplication()).getRealm();
        // Inside a Realm transaction, the third choice of query q8 becomes a new entry whose text
        // is "cat", so both wheels offer "cat". The same answer must still score 3.
        realm.executeTransaction(r -> r.where(ExerciseQuery.class).equalTo("id", "q8").findFirst()
                .getChoices().set(2, new DataEntry("a_cat_wheel1", "cat")));
        realm.close();

        Activity wheels = open("ex7", "Spin the wheels.");
        ViewGroup wheelRow = (ViewGroup) AppDriver.find(wheels.getWindow().getDecorView(), NumberPicker.class).getParent();
        spin((NumberPicker) wheelRow.getChildAt(0), "have");
        spin((NumberPicker) wheelRow.getChildAt(1), "cat");
        check(wheels, R.drawable.toast_correct_1);
        checkScoreScreen(wheels, "lesson4", "ex7", 3);
    }

    /** Opens the exercise as the lesson screen does and waits until it shows the text. */
    private static Activity open(String exerciseId, String shown) {
        // The exercise is read from Realm to build the same intent the lesson screen would use,
        // with the exercise's own lesson id.
        Realm realm = App.globals(RuntimeEnvironment.getApplication()).getRealm();
        Exercise exercise = realm.where(Exercise.class).equalTo("id", exerciseId).findFirst();
        Activity exe = AppDriver.launch(ExeActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), exercise, exercise.getLesson().getId()));
        // The lesson id has already been read from the managed object before the Realm is closed.
        realm.close();
        // Callers may tap at once, because the exercise's text is already on screen.
        AppDriver.waitUntil(() -> AppDriver.texts(exe.getWindow().getDecorView()).contains(shown));
        return exe;
    }

    /** Taps the Check button, which must be enabled, and checks the toast it brings. */
    private static void check(Activity exe, int toast) {
        // Idling first applies pending UI updates, such as the button becoming enabled, before the
        // button is read.
        shadowOf(Looper.getMainLooper()).idle();
        View button = exe.findViewById(R.id.action_button_layout);
        // The action button must read Check, not another label, at this point.
        assertEquals(exe.getString(R.string.common_check), ((TextView) button).getText().toString());
        assertTrue(button.isEnabled());
        int toasts = ShadowToast.shownToastCount();
        button.performClick();
        // Exactly one new toast must follow the click.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        checkToast(toast);
    }

    private static void checkToast(int picture) {
        ImageView view = (ImageView) ShadowToast.getLatestToast().getView();
        // the toast's window shows its view, which runs its pending bindings
        DataBindingUtil.getBinding(view).executePendingBindings();
        // The shadow records the resource id that the drawable was created from, which is compared
        // with the expected picture.
        assertEquals(picture, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static void checkScoreScreen(Activity exe, String lessonId, String exerciseId, int rating) {
        // 1500 ms covers the delay before the score screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent score = shadowOf(exe).getNextStartedActivity();
        assertEquals(ScoreExeActivity.class.getName(), score.getComponent().getClassName());
        assertEquals(lessonId, score.getStringExtra("lessonId"));
        assertEquals(exerciseId, score.getStringExtra("exerciseId"));
        // The default of -1 makes a missing score extra fail every expected rating.
        assertEquals(rating, score.getIntExtra("score", -1));
    }

    private static CharSequence rowText(RecyclerView rows, int position) {
        // findViewByPosition returns only rows that are laid out, so the position must be on
        // screen.
        View row = rows.getLayoutManager().findViewByPosition(position);
        return ((TextView) AppDriver.find(row, TextView.class)).getText();
    }


    /**
     * Long-presses a row and drags it up with a finger until its top passes the target row's top,
     * then lets go (at once: held past the list's edge, the list would keep scrolling).
     */
    private static void drag(RecyclerView rows, int from, int to) {
        View row = rows.getLayoutManager().findViewByPosition(from);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        // The end point is the row's centre moved up by the distance between the two rows' tops,
        // plus one pixel so the dragged top passes the target's top. Example: centre 330, tops 300
        // and 100, end = 330 - 200 - 1 = 129.
        float end = y - (row.getTop() - rows.getLayoutManager().findViewByPosition(to).getTop()) - 1;
        AppDriver.touch(rows, MotionEvent.ACTION_DOWN, x, y);
        // Holding past the long-press and tap timeouts, plus a 100 ms margin, turns the press into
        // a drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100));
        // The finger moves up 4 pixels every 20 ms, and a final move lands exactly on the end
        // point before the release.
        for (y -= 4; y > end; y -= 4) {
            AppDriver.touch(rows, MotionEvent.ACTION_MOVE, x, y);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        AppDriver.touch(rows, MotionEvent.ACTION_MOVE, x, end);
        AppDriver.touch(rows, MotionEvent.ACTION_UP, x, end);
        // One second lets the drop settle before the next row is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void swipeUp(View list) {
        float x = list.getWidth() / 2f;
        // The finger goes down one pixel above the bottom and moves up 10 pixels every 10 ms.
        // Example: for a height of 500 it moves from 489 down to 9, then lifts at 1.
        AppDriver.touch(list, MotionEvent.ACTION_DOWN, x, list.getHeight() - 1);
        for (int y = list.getHeight() - 11; y > 0; y -= 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            AppDriver.touch(list, MotionEvent.ACTION_MOVE, x, y);
        }
        AppDriver.touch(list, MotionEvent.ACTION_UP, x, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }


    /** Turns the wheel with a finger, a pixel at a time, until it shows the word. */
    private static void spin(NumberPicker wheel, String word) {
        // The target index is the word's position in the displayed values, or -1 if it is absent,
        // in which case the loop stops after 1000 pixels.
        int value = Arrays.asList(wheel.getDisplayedValues()).indexOf(word);
        for (int px = 0; px < 1000 && wheel.getValue() != value; px++) {
            // Scrolling up by one pixel moves toward higher values and down toward lower ones. The
            // value is treated as an index into the displayed values, which holds when the minimum
            // is 0.
            wheel.scrollBy(0, wheel.getValue() < value ? -1 : 1);
        }
        assertEquals(word, wheel.getDisplayedValues()[wheel.getValue()]);
    }
}
