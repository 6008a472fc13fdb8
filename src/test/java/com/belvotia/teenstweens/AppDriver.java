package com.belvotia.teenstweens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.stubserver.StubServer;
import com.squareup.picasso.PicassoProvider;

import io.realm.Realm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as its user does under Robolectric: the server stand-in on this machine, fresh
 * seeded data, activities launched and followed, the main looper run until something shows.
 */
public final class AppDriver {

    private static StubServer server;

    private AppDriver() {
    }

    /**
     * Starts a fresh server stand-in (users as in users.json, no scores), points the app at it and
     * reseeds the database.
     */
    public static StubServer setUp() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = new StubServer().start();
        BuildConfig.SERVER_URL = server.getBaseUrl();
        // the host installs the manifest's content providers (Robolectric leaves them out)
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belvotia.teenstweens.com.squareup.picasso");
        // the host's media player plays every source for two seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Realm.deleteRealm(App.globals(RuntimeEnvironment.getApplication()).getRealmConfig());
        // a new process: App's statics as they start (Robolectric keeps them between tests)
        App.selectedTermIdx = 0;
        return server;
    }

    /** Stores a login as the login screen leaves it, with the user data the server returns. */
    public static UserPreferences logIn(String user, String password, String nickname) {
        App.GlobalComponent globals = App.globals(RuntimeEnvironment.getApplication());
        UserPreferences preferences = globals.getUserPreferences();
        preferences.saveUserCredentials(user, server.signIn(user, password));
        preferences.saveUserInfo(globals.getNetService().getUserData().toBlocking().first());
        preferences.saveUserNickname(nickname);
        preferences.setLoggedIn(true);
        return preferences;
    }

    /**
     * Validates the term with the given ordinal as its accepted code does (ExerciseManager's
     * validateTerm, which also unlocks its first lesson): the test's own setup, behind the code
     * check, which stays in force.
     */
    public static void validateTerm(int ordinal) {
        Realm realm = App.globals(RuntimeEnvironment.getApplication()).getRealm();
        Term term = realm.where(Term.class).equalTo(Term.ORDINAL, ordinal).findFirst();
        new ExerciseManager(RuntimeEnvironment.getApplication()).validateTerm(term).subscribe();
        waitUntil(term::getValidated);
        realm.close();
    }

    /**
     * Rates the exercises (none of them an extra game) as their score screens do, through
     * ExerciseManager's rateExercise, and waits until every rating is stored.
     */
    public static void rate(int score, String... exerciseIds) {
        ExerciseManager manager = new ExerciseManager(RuntimeEnvironment.getApplication());
        AtomicInteger stored = new AtomicInteger();
        for (String exerciseId : exerciseIds) {
            manager.rateExercise(null, exerciseId, score).subscribe(done -> stored.incrementAndGet());
        }
        waitUntil(() -> stored.get() == exerciseIds.length);
        manager.release();
    }

    public static <A extends Activity> A launch(Class<A> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /** Launches the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the activity the given one started, or returns null when it started none. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : launch(next);
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper, its clock going on, until the condition holds (frames, delays). */
    public static void runUntil(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Opens Home's menu: the up button, then frames drawn until the drawer has slid in. */
    public static void openMenu(HomeActivity home) {
        frames(home);
        home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        frames(home);
    }

    /** Draws a second of frames of the activity's window, as the host would. */
    public static void frames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            screen.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Runs the services the app started, as the system would (Robolectric only records them). */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type =
                    (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
    }

    /**
     * Clicks the first view showing the text (or described by it, for images) that is clickable
     * itself or through an ancestor.
     */
    public static void click(View root, String text) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        for (View view : found) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    v.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("nothing clickable shows " + text + " in " + texts(root));
    }

    private static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The first view of the type in the tree under the given one, or null. */
    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger on the view: one touch event at (x, y). */
    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The dialog showing now, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the visible text views under the given view, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
