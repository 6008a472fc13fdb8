/*
 * Wraps an exercise query as a view model for a true/false item, exposing its image as a Uri and
 * its first statement as the question. from builds one wrapper per query, keeping the list order.
 */
package com.belvotia.teenstweens.viewmodel;

import android.net.Uri;

import com.belvotia.teenstweens.audioplayer.MediaUtil;
import com.belvotia.teenstweens.data.ExerciseQuery;

import java.util.ArrayList;
import java.util.List;

public class TrueFalseChoiceVM {
    private ExerciseQuery mExerciseQuery;

    public static List<TrueFalseChoiceVM> from(List<ExerciseQuery> exerciseQueries) {
        List<TrueFalseChoiceVM> ret = new ArrayList<>();
        for (ExerciseQuery q : exerciseQueries) {
            ret.add(new TrueFalseChoiceVM(q));
        }

        return ret;
    }

    public TrueFalseChoiceVM(ExerciseQuery exerciseQuery) {
        mExerciseQuery = exerciseQuery;
    }

    public Uri getImagePath() {
        return MediaUtil.getPicassoUri(mExerciseQuery.getImageFileName());
    }

    public String getQuestion() {
        // This takes element 0, so the statements array must hold at least one entry or the call
        // throws.
        return mExerciseQuery.getStatementsArray()[0];
    }

    public ExerciseQuery getExerciseQuery() {
        return mExerciseQuery;
    }
}
