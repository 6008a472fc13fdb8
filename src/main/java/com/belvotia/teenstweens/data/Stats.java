/*
 * Counts exercises per term and turns the counts into an overall progress ratio. addTerms must be
 * called before addExercises, because addExercises adds into the counter created by the latest
 * addTerms call.
 */
package com.belvotia.teenstweens.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Stats {
    /** Number of terms. */
    private int mNumTerms;

    private List<Counters> mCounters = new ArrayList<>();
    private Counters mCurrentCounter;

    private int mTotalExercises;
    private int mUnlockedExercises;

    private static class Counters {
        int total;
        int solved;
    }

    Stats() {
    }

    void addTerms(int newTerms) {
        mNumTerms += newTerms;
        // Each call opens exactly one counter whatever newTerms is, so the term count and the
        // number of counters can differ.
        mCurrentCounter = new Counters();
        mCounters.add(mCurrentCounter);
    }

    void addExercises(int total, int solved) {
        mCurrentCounter.total += total;
        mCurrentCounter.solved += solved;
        mTotalExercises += total;
        mUnlockedExercises += solved;
    }

    /**
     * @return the number of terms.
     */
    public int getNumTerms() {
        return mNumTerms;
    }

    public float getOverallProgress() {
        float[] terms = new float[mNumTerms];
        Arrays.fill(terms, 0);
        int pos = 0;
        // Terms with no counter, or with no exercises, count as 0; e.g. two terms with 3 of 4 and
        // 0 of 0 solved give (0.75 + 0) / 2 = 0.375.
        while (pos < terms.length && mCounters.size() > pos) {
            Counters counters = mCounters.get(pos);
            // Avoid 0 / 0 in case the term has no exercise.
            if (counters.total != 0) {
                terms[pos] = (float) counters.solved / counters.total;
            }
            pos++;
        }
        float progress = 0;
        for (float f : terms) {
            progress += f;
        }
        return progress / terms.length;
    }

}
