/*
 * Multiple-choice exercise base that, on each new non-null exercise, registers itself as the
 * validator's correct-answers callback, but only when the validator is a BaseMultiChoiceValidator.
 */
package com.belvotia.teenstweens.viewmodel;

import androidx.annotation.CallSuper;

import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ValidatorFactory;

public abstract class BaseMultiChoiceVM extends BaseStandardExeVM implements ValidatorFactory.BaseMultiChoiceValidator.CorrectAnswersCallback {
    public BaseMultiChoiceVM(Exercise exercise, ActivityComponent component) {
        super(exercise, component);
    }

    @Override
    @CallSuper
    public void onNewExercise(Exercise exercise) {
        super.onNewExercise(exercise);
        // The parent's setup runs before this check, so the validator consulted below is the one
        // in place after it.
        if (exercise == null) return;
        if (mValidator instanceof ValidatorFactory.BaseMultiChoiceValidator) {
            ((ValidatorFactory.BaseMultiChoiceValidator) mValidator).setCallback(this);
        }
    }
}
