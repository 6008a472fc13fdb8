/*
 * Base view model for exercise screens that times each exercise and reports it to analytics. The
 * start time is fixed at construction. onNewExercise records the exercise's composed id, which is
 * also stored on App, and its instruction. onExerciseFinished stamps the end time, marks the
 * exercise finished and passes the score to the callback. onDestroy fills in the end time when
 * still unset and sends the time spent and the finished flag.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.audioplayer.ActivityLifeCycle;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ExerciseFragmentCallback;
import com.belvotia.teenstweens.util.FbAnalytics;

public class BaseExeVM extends BaseObservable implements ActivityLifeCycle {
    /**
     * Marker id kept until a non-null exercise arrives; time_in_exercise is still sent with it,
     * but finish_after_open is skipped.
     */
    public static final String NO_VALUE = "no_value_at_all";
    private final long mStartPointInMillis;
    private long mEndTimeInMillis;
    private FbAnalytics mFbAnalytics;
    private String composedExeId = NO_VALUE;
    /**
     * Sent as 0 or 1; becomes 1 only through onExerciseFinished.
     */
    private long mExerciseFinished = 0;
    private String mInstruction;
    protected ExerciseFragmentCallback mOnExerciseFinished;


    public BaseExeVM(Context context) {
        mStartPointInMillis = System.currentTimeMillis();
        mFbAnalytics = App.globals(context).getGATracker();
    }

    @CallSuper
    public void onNewExercise(Exercise exercise) {
        if (exercise == null)
            return;
        composedExeId = exercise.getComposedObjectId();
        App.setLastComposedExeId(composedExeId);
        mInstruction = exercise.getInstructions();
        notifyPropertyChanged(65);
    }

    @Bindable
    public String getInstruction() {
        return mInstruction;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void setOnExerciseFinished(ExerciseFragmentCallback exerciseFragmentCallback) {
        mOnExerciseFinished = exerciseFragmentCallback;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // A finished exercise keeps its finish time, so time spent after finishing is not counted.
        if (mEndTimeInMillis == 0) {
            mEndTimeInMillis = System.currentTimeMillis();
        }
        sendGATimeSpend();
        sendGAExeFinished();
    }


    private void sendGATimeSpend() {
        // Milliseconds truncated to whole seconds, e.g. 95700 ms gives 95.
        int totalTimeInSeconds = (int) ((mEndTimeInMillis - mStartPointInMillis) / 1000);
        mFbAnalytics.send("time_in_exercise", composedExeId, totalTimeInSeconds);
    }

    private void sendGAExeFinished() {
        if (!composedExeId.equals(NO_VALUE)) {
            mFbAnalytics.send("finish_after_open", composedExeId, mExerciseFinished);
        }
    }

    /**
     * setOnExerciseFinished must have been called first, since the callback is invoked without a
     * null check.
     */
    void onExerciseFinished(int score) {
        mEndTimeInMillis = System.currentTimeMillis();
        mExerciseFinished = 1;
        mOnExerciseFinished.onExerciseFinished(score);
    }
}
