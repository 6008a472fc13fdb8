/*
 * Robolectric tests of HomeActivity after a stored login with term 1 validated. setUp adds a
 * remote score to the stub server, logs in, launches Home and waits for its content, and it sets
 * the preferences, home and screen fields afresh for each test. The tests cover four paths: the
 * home content and where its taps lead, the term-completed dialog leading to unlocking term 2, a
 * camera photo becoming the menu avatar, and the menu's rankings and logout.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.activities.LoginActivity;
import com.belvotia.teenstweens.activities.PlayActivity;
import com.belvotia.teenstweens.activities.UnlockTermActivity;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.Rating;
import com.belvotia.teenstweens.data.Story;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.stubserver.StubServer;

import io.realm.Realm;
import com.belvotia.teenstweens.fragments.RankingsFragment;
import com.belvotia.teenstweens.story.StoryCoverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Jobs 4 and 5: Home with a stored login and a validated term, its menu and logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private UserPreferences preferences;
    private HomeActivity home;
    private View screen;

    @Before
    public void setUp() throws Exception {
        StubServer server = AppDriver.setUp();
        // a result the user got on another device
        server.addScore("sam", "T1L1E1", 3, 1, System.currentTimeMillis());
        preferences = AppDriver.logIn("sam", "sam-pass", "Sammy");
        AppDriver.validateTerm(1);
        home = AppDriver.launch(HomeActivity.class);
        screen = home.getWindow().getDecorView();
        // Waiting for "Hello" means each test starts with Home's lessons loaded.
        AppDriver.waitUntil(() -> AppDriver.texts(screen).contains("Hello"));
    }

    @Test
    public void homeShowsTheTermsStoriesAndLessonsAndTheirTapsLeadOn() {
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.containsAll(List.of("Term 1", "Term 2", "Term 3", "The Red Cat", "Hello",
                "My Pets", "The Big Dog")));
        // the server's results are merged into the ratings
        Realm realm = App.globals(home).getRealm();
        Rating merged = realm.where(Exercise.class).equalTo("id", "ex1").findFirst().getRating();
        assertEquals(3, merged.getScore());
        // A merged result must also be marked as reported to the server.
        assertTrue(merged.isReportedToServer());
        realm.close();

        AppDriver.click(screen, "My Pets");
        AppDriver.waitUntil(() -> AppDriver.dialog() != null);
        AppDriver.dialog().dismiss();
        // "My Pets" only shows a dialog, so dismissing it leaves no activity started.
        assertEquals(null, shadowOf(home).peekNextStartedActivity());

        AppDriver.click(screen, "Hello");
        shadowOf(Looper.getMainLooper()).idle();
        Intent cover = shadowOf(home).getNextStartedActivity();
        assertEquals(StoryCoverActivity.class.getName(), cover.getComponent().getClassName());

        AppDriver.click(screen, "Term 2");
        // Term 2 is not validated, so tapping it leads to UnlockTermActivity.
        AppDriver.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(UnlockTermActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void completingTheTermOffersTheNextOneAndPlayOpensItsCodeScreen() {
        // every exercise of term 1
        AppDriver.rate(2, "ex1", "ex2", "ex3", "ex4", "ex5", "ex6", "ex7", "ex8");
        // Storing the ratings of all the term's exercises brings the term-completed dialog.
        AppDriver.runUntil(() -> AppDriver.dialog() != null);
        View dialog = AppDriver.dialog().getWindow().getDecorView();
        assertTrue(AppDriver.texts(dialog).containsAll(List.of(home.getString(R.string.term_completed_alert_title),
                home.getString(R.string.term_completed_alert_button_go_back), home.getString(R.string.action_play))));
        dialog.findViewById(R.id.ball2).performClick();
        AppDriver.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent unlock = shadowOf(home).getNextStartedActivity();
        assertEquals(UnlockTermActivity.class.getName(), unlock.getComponent().getClassName());
        // The default of 0 makes a missing term-ordinal extra fail.
        assertEquals(2, unlock.getIntExtra(UnlockTermActivity.class.getName() + ".EXTRA_TERM_ORDINAL", 0));
    }

    @Test
    public void theAvatarDialogOffersCameraAndLibraryAndAPhotoBecomesTheMenuAvatar() {
        // The menu header's avatar is the first ImageView in the drawer layout's second child.
        ImageView header = AppDriver.find(((ViewGroup) home.findViewById(R.id.drawer_layout)).getChildAt(1),
                ImageView.class);
        // Home drawn as its user first sees it: the menu header has loaded the default avatar
        AppDriver.frames(home);
        AppDriver.waitUntil(() -> header.getDrawable() != null);
        View avatar = AppDriver.find(home.findViewById(R.id.home_content), ImageView.class);
        avatar.performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog() != null);
        View dialog = AppDriver.dialog().getWindow().getDecorView();
        assertTrue(AppDriver.texts(dialog).containsAll(List.of(home.getString(R.string.avatar_alert_button_camera),
                home.getString(R.string.avatar_alert_button_library))));
        // The ball button answers with the camera, whose intent must be an image capture.
        dialog.findViewById(R.id.ball).performClick();
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // Picasso dispatcher threads are counted before the photo arrives.
        long picassos = picassoThreads();
        Bitmap photo = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        // A 72x72 magenta bitmap is returned in the "data" extra as the camera's result.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The menu is opened so the header can show the new photo.
        AppDriver.openMenu(home);
        // the clock goes on while the photo loads (Picasso delivers its results in timed batches)
        AppDriver.runUntil(() -> header.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) header.getDrawable()).getBitmap().getPixel(10, 10) == Color.MAGENTA);
        // the photo loads through the Picasso that loaded the default: no new one is left running
        assertTrue(picassoThreads() <= picassos);
    }

    /** The Picasso instances running: each has one dispatcher thread until it is shut down. */
    private static long picassoThreads() {
        // A thread counts if its name is exactly "Picasso-Dispatcher".
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("Picasso-Dispatcher")).count();
    }

    @Test
    public void menuOpensRankingsTwiceAndLogoutEndsOnLoginWithTheLoginCleared() throws Exception {
        // Two rounds show that Rankings can be opened again after Back has left it.
        for (int time = 0; time < 2; time++) {
            AppDriver.openMenu(home);
            AppDriver.click(screen, home.getString(R.string.menu_rankings));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_content)
                    instanceof RankingsFragment);
            home.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // a story's cover after Back: its result marks the cover as seen and opens the lesson
        AppDriver.waitUntil(() -> AppDriver.texts(screen).contains("Hello"));
        AppDriver.click(screen, "Hello");
        shadowOf(Looper.getMainLooper()).idle();
        // An OK result with no data is delivered to the cover that "Hello" started.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, null);
        Realm realm = App.globals(home).getRealm();
        AppDriver.waitUntil(() -> realm.where(Story.class).equalTo("id", "story1").findFirst().isCoverSeen()
                && shadowOf(home).peekNextStartedActivity() != null);
        realm.close();
        assertEquals(PlayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Cancel keeps the user in; Log out then logs out
        for (int ball : new int[] {R.id.ball, R.id.ball2}) {
            AppDriver.openMenu(home);
            AppDriver.click(screen, home.getString(R.string.menu_logout));
            AppDriver.waitUntil(() -> AppDriver.dialog() != null);
            View dialog = AppDriver.dialog().getWindow().getDecorView();
            assertTrue(AppDriver.texts(dialog).contains(home.getString(R.string.common_cancel)));
            dialog.findViewById(ball).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ball == R.id.ball, preferences.isLoggedIn());
        }
        assertFalse(preferences.isLoggedIn());
        // The services that logout started are run, and the activity they start from the
        // application is then launched.
        AppDriver.runStartedServices();
        AppDriver.waitUntil(() ->
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity splash = AppDriver.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second, that activity is followed to the screen it opens, which must be login,
        // with the user still logged out.
        Activity login = AppDriver.follow(splash);
        assertTrue(login instanceof LoginActivity);
        assertFalse(preferences.isLoggedIn());
        assertNotNull(login);
    }
}
