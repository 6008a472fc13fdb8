package com.belvotia.teenstweens.data;

/**
 * What an exercise view model reports to the screen hosting it: each new query, and the end of the
 * exercise with its rating.
 */
public interface ExerciseFragmentCallback {
    void onExerciseFinished(int score);

    void onNewExerciseQuery(ExerciseQuery query);
}
