/*
 * Hosts a ScoreExeFragment full-screen: getCallingIntent copies the caller's Bundle into the
 * intent extras, and onCreate hands those extras to the fragment.
 */
package com.belvotia.teenstweens.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvotia.teenstweens.fragments.ScoreExeFragment;

public class ScoreExeActivity extends BaseActivity {

  public static Intent getCallingIntent(Context context, Bundle arguments) {
    Intent callingIntent = new Intent(context, ScoreExeActivity.class);
    callingIntent.putExtras(arguments);
    return callingIntent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    FragmentManager supportFragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
    // Adds the fragment only on first creation, because after a configuration change the
    // FragmentManager restores the existing fragment and adding another would stack a duplicate.
    if (savedInstanceState == null) {
      final ScoreExeFragment fragment = ScoreExeFragment.newInstance(getIntent().getExtras());
      transaction.replace(android.R.id.content, fragment).commit();
    }
  }
}
