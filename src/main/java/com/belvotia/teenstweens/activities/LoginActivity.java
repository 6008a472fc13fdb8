/*
 * Shows LoginFragment as the whole content of the window; getCallingIntent is the intent other
 * screens use to open it.
 */
package com.belvotia.teenstweens.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvotia.teenstweens.fragments.LoginFragment;

/**
 * Hosts LoginFragment full screen.
 */
public class LoginActivity extends BaseActivity {

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, LoginActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // After a restore the fragment manager re-creates the existing fragment.
    if (savedInstanceState == null) {
      // Placed straight into android.R.id.content, so the activity needs no layout of its own.
      getSupportFragmentManager().beginTransaction()
          .replace(android.R.id.content, LoginFragment.newInstance())
          .commit();
    }
  }
}
