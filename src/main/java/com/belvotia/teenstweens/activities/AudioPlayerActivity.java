package com.belvotia.teenstweens.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.fragments.AudioPlayerFragment;

/**
 * Plays the main audio of the lesson in its intent. Once the audio has been played to the end,
 * the result is RESULT_OK with the lesson id (read it with getLessonId).
 */
public class AudioPlayerActivity extends BaseActivity {

  private static final String EXTRA_LESSON_ID =
      "com.belvotia.teenstweens.activities.AudioPlayerActivity.EXTRA_LESSON_ID";
  private static final String TAG_PLAYER = "AudioPlayerFragment";

  public static Intent getCallingIntent(Context context, Lesson lesson) {
    final Intent intent = new Intent(context, AudioPlayerActivity.class);
    intent.putExtras(AudioPlayerFragment.makeArguments(lesson));
    return intent;
  }

  public static String getLessonId(Intent data) {
    return data != null ? data.getStringExtra(EXTRA_LESSON_ID) : null;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment is retained, so it is only added the first time.
    if (getSupportFragmentManager().findFragmentByTag(TAG_PLAYER) == null) {
      getSupportFragmentManager().beginTransaction()
          .add(android.R.id.content, AudioPlayerFragment.newInstance(getIntent().getExtras()), TAG_PLAYER)
          .commit();
    }
  }

  public void playCompleted(String lessonId) {
    setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_LESSON_ID, lessonId));
  }
}
