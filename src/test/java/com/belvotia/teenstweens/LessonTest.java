/*
 * Robolectric tests that drive a lesson from start to end. Home opens a story cover, the cover
 * finishes with RESULT_OK after a timed wait, Home then starts PlayActivity, and the lesson audio
 * controls whether the first exercise can be opened. Every test starts from setUp, which logs sam
 * in and validates term 1. Time moves forward only as the main looper is idled for set durations,
 * so each check depends on how much looper time has run before it. Three tests stop an activity
 * part way through and check that its timer holds while stopped and goes on once the activity is
 * started and resumed.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;

import com.belvotia.teenstweens.activities.AudioPlayerActivity;
import com.belvotia.teenstweens.activities.ExeActivity;
import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.activities.PlayActivity;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Story;
import com.belvotia.teenstweens.databinding.FragmentAudioPlayerBinding;
import com.belvotia.teenstweens.viewmodel.AudioPlayerVM;
import com.belvotia.teenstweens.story.StoryCoverActivity;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Jobs 7 to 9: story cover, lesson screen and the lesson audio player. */
@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    @Before
    public void setUp() throws Exception {
        // The server returned by setUp is not needed here, because these tests only read the app's
        // own state.
        AppDriver.setUp();
        AppDriver.logIn("sam", "sam-pass", "Sammy");
        AppDriver.validateTerm(1);
    }

    @Test
    public void aLessonOpensThroughItsCoverAndItsAudioUnlocksTheFirstExercise() {
        Activity home = AppDriver.launch(HomeActivity.class);
        AppDriver.waitUntil(() -> AppDriver.texts(home.getWindow().getDecorView()).contains("Hello"));
        AppDriver.click(home.getWindow().getDecorView(), "Hello");
        // Idling runs the work posted by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes this intent. The same intent is handed back to
        // receiveResult below, so Home gets the result for the request it made.
        Intent coverIntent = shadowOf(home).getNextStartedActivity();
        StoryCoverActivity cover = (StoryCoverActivity) AppDriver.launch(coverIntent);
        assertTrue(AppDriver.texts(cover.getWindow().getDecorView()).contains("The Red Cat"));
        assertEquals("file:///android_asset/media/story1_cover.png",
                String.valueOf(cover.getStoryCoverVM().getImage()));
        // Three seconds of looper time let the cover's wait run out. The cover is then expected to
        // finish itself with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(cover.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cover).getResultCode());

        // Robolectric does not pass a finished activity's result back to its caller, so the result
        // is delivered by hand.
        shadowOf(home).receiveResult(coverIntent, Activity.RESULT_OK, null);
        // The play screen is expected to start in reply to the result, so the test waits for it
        // instead of reading it at once.
        AppDriver.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity play = AppDriver.follow(home);
        assertTrue(play instanceof PlayActivity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The Red Cat", play.getTitle().toString());

        // Before the lesson audio has played, tapping exercise 1 shows the listen-first alert
        // instead of opening the exercise.
        String first = play.getString(R.string.play_exercise_1);
        AppDriver.click(play.getWindow().getDecorView(), first);
        AppDriver.waitUntil(() -> AppDriver.dialog() != null);
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView())
                .contains(play.getString(R.string._listen_audio_alert_title)));
        AppDriver.dialog().dismiss();

        // Playing the lesson audio for 3 s is what lets the next tap on exercise 1 start
        // ExeActivity.
        AppDriver.click(play.getWindow().getDecorView(), play.getString(R.string.action_play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppDriver.click(play.getWindow().getDecorView(), first);
        AppDriver.waitUntil(() -> shadowOf(play).peekNextStartedActivity() != null);
        assertEquals(ExeActivity.class.getName(),
                shadowOf(play).getNextStartedActivity().getComponent().getClassName());

        // Exercise 2 stays closed while exercise 1 has no score, and its alert asks for exercise 1
        // to be completed first.
        AppDriver.click(play.getWindow().getDecorView(), play.getString(R.string.play_exercise_2));
        AppDriver.waitUntil(() -> AppDriver.dialog() != null);
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView())
                .contains(play.getString(R.string._complete_exercise0_alert_title)));
    }

    @Test
    public void theAudioPlayerPlaysRewindsAndReportsCompletion() {
        Realm realm = App.globals(RuntimeEnvironment.getApplication()).getRealm();
        Lesson lesson = realm.where(Lesson.class).equalTo(Lesson.ID, "lesson1").findFirst();
        Activity player = AppDriver.launch(
                AudioPlayerActivity.getCallingIntent(RuntimeEnvironment.getApplication(), lesson));
        // The realm is closed only after the intent is built, while the managed lesson can still
        // be read.
        realm.close();
        AppDriver.waitUntil(() -> player.findViewById(R.id.btnPlay) != null);
        player.findViewById(R.id.btnPlay).performClick();
        // After 1000 ms of playback, progress must pass 500, the figure the rewind check below is
        // based on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        FragmentAudioPlayerBinding binding = DataBindingUtil.findBinding(player.findViewById(R.id.btnPlay));
        AudioPlayerVM model = binding.getModel();
        assertTrue(model.getPlaying());
        int played = model.getProgress();
        assertTrue(played > 500);
        // Full rewind must bring progress more than 500 below the value read before it. For
        // example, a reading of 1000 must drop below 500, even though 200 ms more of playback run
        // after the click.
        player.findViewById(R.id.btnFullRewind).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(model.getProgress() < played - 500);

        // Three more seconds let the track end. The player then reports RESULT_OK, and its result
        // intent carries the lesson id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertEquals("lesson1", AudioPlayerActivity.getLessonId(shadowOf(player).getResultIntent()));
    }

    @Test
    public void theCoverAudioWaitsWhileTheCoverIsStopped() {
        Realm realm = App.globals(RuntimeEnvironment.getApplication()).getRealm();
        Story story = realm.where(Story.class).equalTo(Story.ID, "story1").findFirst();
        ActivityController<StoryCoverActivity> cover = Robolectric.buildActivity(StoryCoverActivity.class,
                StoryCoverActivity.IntentOptions.callingIntent(RuntimeEnvironment.getApplication(), true, story)).setup();
        realm.close();
        // The cover runs for 1 s before it is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // In the first test, 3 s of looper time were enough for the cover to finish. Here the same
        // 3 s pass while the cover is stopped, so the cover not finishing shows that its wait is
        // held.
        cover.pause().stop(); // home pressed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(cover.get().isFinishing());

        cover.start().resume();
        // After restarting, 2 s more are enough for the cover to finish with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(cover.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cover.get()).getResultCode());
    }

    @Test
    public void theLessonAudioWaitsWhileTheLessonScreenIsStopped() {
        ActivityController<PlayActivity> play = Robolectric.buildActivity(PlayActivity.class,
                PlayActivity.newInstance(RuntimeEnvironment.getApplication(), "lesson1")).setup();
        // setup takes the screen through resume, and idling lets its layout show the play button
        // before the click.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.click(play.get().getWindow().getDecorView(), play.get().getString(R.string.action_play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The audio is stopped after 1 s. Exercise 1 still being locked after 3 s more shows that
        // playback did not go on while the screen was stopped.
        play.pause().stop(); // home pressed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Realm realm = App.globals(RuntimeEnvironment.getApplication()).getRealm();
        assertTrue(realm.where(Exercise.class).equalTo("id", "ex1").findFirst().getLocked());

        play.start().resume();
        // The unlock is awaited with runUntil on a fresh query each time. The realm is closed only
        // afterwards because the condition reads through it.
        AppDriver.runUntil(() -> !realm.where(Exercise.class).equalTo("id", "ex1").findFirst().getLocked());
        realm.close();
    }

    @Test
    public void theAudioPlayerWaitsWhileStoppedAndPlaysOnWhenRestored() {
        Realm realm = App.globals(RuntimeEnvironment.getApplication()).getRealm();
        Intent intent = AudioPlayerActivity.getCallingIntent(RuntimeEnvironment.getApplication(),
                realm.where(Lesson.class).equalTo(Lesson.ID, "lesson1").findFirst());
        realm.close();
        ActivityController<AudioPlayerActivity> player = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup();
        AppDriver.waitUntil(() -> player.get().findViewById(R.id.btnPlay) != null);
        player.get().findViewById(R.id.btnPlay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        player.pause().stop(); // home pressed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Stopping must not finish the player, so the result code is still the default
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(player.get()).getResultCode());

        // the system reclaims the app while it is away; the user comes back to the player
        Bundle state = new Bundle();
        // The state is saved before destroy, so it holds the position reached after 1 s of
        // playback. The new controller gets the same intent plus that bundle, as when the app is
        // recreated.
        player.saveInstanceState(state).destroy();
        ActivityController<AudioPlayerActivity> back = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup(state);
        AppDriver.waitUntil(() -> back.get().findViewById(R.id.btnPlay) != null);
        FragmentAudioPlayerBinding binding = DataBindingUtil.findBinding(back.get().findViewById(R.id.btnPlay));
        // Playback is expected to restart from the restored state without another click.
        AppDriver.waitUntil(() -> binding.getModel().getPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Only 500 ms pass after playback restarts, so a value above 1000 means the position saved
        // after the first 1000 ms was kept.
        assertTrue(binding.getModel().getProgress() > 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second more lets the track end, and the restored player reports RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(back.get()).getResultCode());
    }
}
