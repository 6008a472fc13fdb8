/*
 * Robolectric tests of the splash, login and nickname screens, run against the StubServer returned
 * by AppDriver.setUp, with the stored UserPreferences checked after each path. On a first login
 * with the right password, the same form becomes a nickname step: the password field is hidden and
 * the first field takes the nickname. Only sending that nickname marks the user as logged in and
 * opens Home. A wrong password, max with his own password, and a stored token the server refuses
 * each leave or send the user on Login with nothing marked as logged in.
 */
package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.activities.LoginActivity;
import com.belvotia.teenstweens.activities.SplashActivity;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Jobs 2, 3 and 15: splash, login and nickname against the server stand-in, and a 401. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Kept so the nickname test can read what the server stored for tina.
     */
    private StubServer server;
    private UserPreferences preferences;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.setUp();
        // Read from App.globals, so the assertions see what the screens themselves wrote.
        preferences = App.globals(RuntimeEnvironment.getApplication()).getUserPreferences();
    }

    @Test
    public void newUserLogsInGivesANicknameAndReachesHome() {
        Activity splash = AppDriver.launch(SplashActivity.class);
        // One second of looper time lets the splash delay run before its next activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity login = AppDriver.follow(splash);
        assertTrue(login instanceof LoginActivity);

        submit(login, "tina", "tina-pass");
        EditText password = login.findViewById(R.id.et_password);
        // The hidden password field marks the nickname step. The user is not logged in yet at this
        // point.
        AppDriver.waitUntil(() -> password.getVisibility() == View.GONE);
        assertFalse(preferences.isLoggedIn());

        // et_first, the user-name field, is reused for the nickname.
        EditText nickname = login.findViewById(R.id.et_first);
        nickname.setText("Tiny");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        button(login).performClick();
        AppDriver.waitUntil(preferences::isLoggedIn);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Tiny", preferences.getUserNickname());
        // The nickname also reached the server, stored under the user name tina.
        assertEquals("Tiny", server.getNickname("tina"));
    }

    @Test
    public void wrongPasswordAndAnotherLevelShowTheErrorAndStayOnLogin() {
        // Each pair must raise a dialog with some text, keep the logged-in flag false and start no
        // activity.
        for (String[] user : new String[][] {{"tina", "wrong"}, {"max", "max-pass"}}) {
            Activity login = AppDriver.launch(LoginActivity.class);
            submit(login, user[0], user[1]);
            AppDriver.waitUntil(() -> AppDriver.dialog() != null);
            assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).size() > 0);
            AppDriver.dialog().dismiss();
            assertFalse(preferences.isLoggedIn());
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }

    @Test
    public void storedLoginGoesFromSplashStraightHome() {
        // With stored credentials, the splash sends the user to Home without showing Login.
        AppDriver.logIn("sam", "sam-pass", "Sammy");
        Activity splash = AppDriver.launch(SplashActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedStoredLoginSendsTheUserToLogin() {
        // The preferences claim a logged-in user whose token the server does not accept.
        preferences.saveUserCredentials("sam", "expired-token");
        preferences.saveUserNickname("Sammy");
        preferences.setLoggedIn(true);
        AppDriver.launch(LoginActivity.class);
        // Login is started again from the application context, not from the activity, so the
        // application's shadow is polled.
        AppDriver.waitUntil(() ->
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertFalse(preferences.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void submit(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_first)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Idling lets the button's enabled state follow the new text. The assertion then fails at
        // once here, rather than leaving a disabled button to make a later wait fail for no clear
        // reason.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Button button = button(login);
        assertTrue(button.isEnabled());
        button.performClick();
    }

    private static Button button(Activity activity) {
        // The button is found by type rather than by id, so the same lookup serves both the login
        // step and the nickname step.
        return AppDriver.find(activity.getWindow().getDecorView(), Button.class);
    }
}
