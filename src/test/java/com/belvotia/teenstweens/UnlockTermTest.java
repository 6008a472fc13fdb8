package com.belvotia.teenstweens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.activities.UnlockTermActivity;
import com.belvotia.teenstweens.data.ExerciseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the term code screen; the code check stays in force. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTermTest {

    private Activity unlock;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        AppDriver.logIn("sam", "sam-pass", "Sammy");
        Activity home = AppDriver.launch(HomeActivity.class);
        AppDriver.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        unlock = AppDriver.follow(home);
    }

    @Test
    public void homeWithNoValidatedTermOpensTheCodeScreenWhichRefusesAWrongCode() {
        assertTrue(unlock instanceof UnlockTermActivity);
        ((EditText) unlock.findViewById(R.id.editText)).setText("NOT-A-TERM-CODE");
        checkShowsTheInvalidCodeAlert();
    }

    @Test
    public void aScanIsCheckedLikeATypedCodeAndBackLeavesTheApp() {
        // the device has a barcode scanner installed
        ResolveInfo scanner = new ResolveInfo();
        scanner.activityInfo = new ActivityInfo();
        scanner.activityInfo.packageName = "com.google.zxing.client.android";
        scanner.activityInfo.name = "CaptureActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("com.google.zxing.client.android.SCAN")
                        .addCategory(Intent.CATEGORY_DEFAULT), scanner);

        AppDriver.click(unlock.getWindow().getDecorView(), unlock.getString(R.string.unlock_term_scan));
        Intent scan = shadowOf(unlock).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        shadowOf(unlock).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "SCANNED-WRONG-CODE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SCANNED-WRONG-CODE",
                ((EditText) unlock.findViewById(R.id.editText)).getText().toString());
        checkShowsTheInvalidCodeAlert();

        unlock.onBackPressed();
        assertTrue(unlock.isFinishing());
    }

    private void checkShowsTheInvalidCodeAlert() {
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.click(unlock.getWindow().getDecorView(), unlock.getString(R.string.common_check));
        AppDriver.waitUntil(() -> AppDriver.dialog() != null);
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView())
                .contains(unlock.getString(R.string.invalid_term_password_alert_title)));
        AppDriver.dialog().dismiss();
        ExerciseManager manager = new ExerciseManager(unlock);
        assertEquals(0, manager.getNumValidatedTerms());
        manager.release();
    }
}
