/*
 * Shows a splash layout, then decides where the app starts once Delayer.SPLASH_DELAY has passed.
 * The delayed callback may delete the Realm database if the intent carries the flag set by
 * getCallingIntent. It then runs a one-time migration to version 1 and opens HomeActivity or
 * LoginActivity before finishing itself. onDestroy clears the pending callback so it cannot fire
 * after the activity is gone.
 */
package com.belvotia.teenstweens.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.UploadScoreService;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.util.Delayer;

import io.realm.Realm;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {

  private Delayer mDelayer;
  private static final String DELETE_BD = "delete-bd";

  public static Intent getCallingIntent(Context context, boolean deleteBd) {
    final Intent intent = new Intent(context, SplashActivity.class);
    intent.putExtra(DELETE_BD, deleteBd);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_activity);

    mDelayer = App.globals(this).getDelayer();

    mDelayer.delay(Delayer.SPLASH_DELAY, new Delayer.DelayCallback() {
      @Override public void afterDelay() {

        Intent callingIntent;

        // Deletion runs before any preference is read, and a failed delete is only logged, so
        // startup still continues.
        if (getIntent().getBooleanExtra(DELETE_BD, false)) {
          if (Realm.deleteRealm(App.globals(SplashActivity.this).getRealmConfig())) {
            Timber.d("BD has been deleted!");
          } else {
            Timber.e("There was a problem deleting BD.....");
          }
        }

        final UserPreferences userPreferences = App.globals(SplashActivity.this).getUserPreferences();
        int migrationVersion = userPreferences.getMigrationVersion();

        // Runs only while the stored version is below 1. The migration tags crash reports with the
        // user and forces a score upload through UploadScoreService. Storing 1 at the end keeps it
        // from repeating on later launches.
        if (migrationVersion < 1) {
          Crashlytics.setUserIdentifier(userPreferences.getUser());
          final Intent intent = new Intent(SplashActivity.this, UploadScoreService.class);
          startService(intent.setAction(UploadScoreService.FORCE_UPDATE_SCORE));
          Timber.d("Migration done from %s to %s", migrationVersion, 1);
          userPreferences.setMigrationVersion(1);
        }

        // Both conditions are needed for home, so a logged-in user whose nickname is an empty
        // string is still sent to login.
        if (userPreferences.isLoggedIn() && !userPreferences.getUserNickname().equals("")) {
          callingIntent = HomeActivity.getCallingIntent(SplashActivity.this);
        } else {
          callingIntent = LoginActivity.getCallingIntent(SplashActivity.this);
        }

        startActivity(callingIntent);
        finish();
      }
    });
  }

  @Override protected void onDestroy() {
    mDelayer.clearCallback();
    super.onDestroy();
  }
}
