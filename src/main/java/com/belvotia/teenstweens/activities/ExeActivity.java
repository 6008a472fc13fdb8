/*
 * The intent from getCallingIntent carries the exercise id, its InterfaceKind and the lesson id.
 * BaseToolbarActivity.onCreate sets up the toolbar and calls launchSpecificFragment, which maps
 * the kind to one BaseExeFragment subclass and hands it both ids. onCreate then sets the
 * background of the term selected on Home. Fragments add views to the toolbar through the
 * ToolbarWidgetProvider methods, which look the toolbar up by id on each call.
 */
package com.belvotia.teenstweens.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.fragments.BaseExeFragment;
import com.belvotia.teenstweens.fragments.ExeDragNDropFragment;
import com.belvotia.teenstweens.fragments.ExeFillGapsFragment;
import com.belvotia.teenstweens.fragments.ExeMatchImageFragment;
import com.belvotia.teenstweens.fragments.ExeMultiOptionFragment;
import com.belvotia.teenstweens.fragments.ExePairsFragment;
import com.belvotia.teenstweens.fragments.ExeSpinTheWheelFragment;
import com.belvotia.teenstweens.fragments.ExeTrueFalseFragment;
import com.belvotia.teenstweens.fragments.ExeWhackAMoleFragment;
import com.belvotia.teenstweens.fragments.ExeWordBubblesFragment;

/**
 * Plays one exercise: shows the fragment of the exercise's interface kind, which loads the
 * exercise by id and opens the score screen when it is finished.
 */
public class ExeActivity extends BaseToolbarActivity implements ToolbarWidgetProvider {

  private static final String EXTRA_EXERCISE_ID =
      "com.belvotia.teenstweens.activities.ExeActivity.EXTRA_EXERCISE_ID";
  private static final String EXTRA_INTERFACE_KIND =
      "com.belvotia.teenstweens.activities.ExeActivity.EXTRA_INTERFACE_KIND";
  private static final String EXTRA_LESSON_ID =
      "com.belvotia.teenstweens.activities.ExeActivity.EXTRA_LESSON_ID";

  /**
   * The kind is an enum, so it goes in as a Serializable extra and is read back with
   * getSerializableExtra.
   */
  public static Intent getCallingIntent(Context context, Exercise exercise, String lessonId) {
    final Intent intent = new Intent(context, ExeActivity.class);
    intent.putExtra(EXTRA_EXERCISE_ID, exercise.getId());
    intent.putExtra(EXTRA_INTERFACE_KIND, exercise.getInterfaceKind());
    intent.putExtra(EXTRA_LESSON_ID, lessonId);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the fragment transaction has already been committed.
    // App.selectedTermIdx holds whatever Home last set.
    setBackgroundForTermIdx(App.selectedTermIdx);
  }

  @Override protected void launchSpecificFragment(FrameLayout fragmentContainer) {
    final FragmentManager fragmentManager = getSupportFragmentManager();
    // After a restore the fragment manager re-creates the fragment already shown.
    if (fragmentManager.findFragmentById(fragmentContainer.getId()) != null) {
      return;
    }
    final BaseExeFragment fragment =
        newExerciseFragment((Exercise.InterfaceKind) getIntent().getSerializableExtra(EXTRA_INTERFACE_KIND));
    // Both ids are handed over before the fragment is committed.
    fragment.createArguments(getIntent().getStringExtra(EXTRA_EXERCISE_ID), getIntent().getStringExtra(EXTRA_LESSON_ID));
    fragmentManager.beginTransaction().replace(fragmentContainer.getId(), fragment).commit();
  }

  /**
   * Each of the nine interface kinds has its own fragment. A kind added to the enum without a case
   * here fails with IllegalArgumentException when an exercise of that kind is opened.
   */
  private static BaseExeFragment newExerciseFragment(Exercise.InterfaceKind kind) {
    switch (kind) {
      case UI1: return new ExeMultiOptionFragment();
      case UI2: return new ExeFillGapsFragment();
      case UI3: return new ExeWhackAMoleFragment();
      case UI4: return new ExeMatchImageFragment();
      case UI5: return new ExeDragNDropFragment();
      case UI6: return new ExePairsFragment();
      case UI7: return new ExeSpinTheWheelFragment();
      case UI8: return new ExeTrueFalseFragment();
      case UI9: return new ExeWordBubblesFragment();
      default: throw new IllegalArgumentException("No exercise screen for " + kind);
    }
  }

  /**
   * Returns the binding so the caller can set its variables and later hand it back to
   * removeWidget. attachToParent is false because addView attaches the root below.
   */
  @Override public ViewDataBinding addToolbarWidget(int layout) {
    final Toolbar toolbar = findViewById(R.id.toolbar);
    // Inflated against the toolbar so the layout's own Toolbar.LayoutParams (gravity) apply.
    final ViewDataBinding widget = DataBindingUtil.inflate(getLayoutInflater(), layout, toolbar, false);
    toolbar.addView(widget.getRoot());
    return widget;
  }

  @Override public void removeWidget(ViewDataBinding widget) {
    final Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.removeView(widget.getRoot());
  }
}
