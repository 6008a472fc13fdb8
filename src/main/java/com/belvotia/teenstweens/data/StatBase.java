package com.belvotia.teenstweens.data;

import java.util.Arrays;
import java.util.Iterator;

public class StatBase<T> implements Iterable<T> {

    /** Number of segments. */
    private int mNumSegments;

    /** Segment stats. */
    private T[] mSegments;

    /**
     * Creates a new stats object with a predefined number of segments.
     *
     * @param stats must be constructed with the correct number of elements.
     */
    protected StatBase(T[] stats) {
        // The caller's array is stored as is, so later changes to it show through here. The
        // segment count is fixed from its length.
        mSegments = stats;
        this.mNumSegments = mSegments.length;
    }

    /**
     * @return an iterator among the segment stats.
     */
    @Override
    public Iterator<T> iterator() {
        // The list is a view over the array, so the iterator does not support remove.
        return Arrays.asList(mSegments).iterator();
    }

    /**
     * Sets the stat object at the provided position.
     *
     * @param pos the position of the stat object to set.
     * @param value the stat object to set.
     */
    void put(int pos, T value) {
        ensureValidPosition(pos);
        mSegments[pos] = value;
    }

    /**
     * Checks if the given position is valid.
     *
     * @throws IllegalArgumentException if pos is not valid.
     */
    private void ensureValidPosition(int pos) {
        // Valid positions run from 0 to mNumSegments - 1.
        if (pos < 0 || pos >= mNumSegments) {
            throw new IllegalArgumentException("Unexpected position " + pos
                    + " in array of length: " + mNumSegments);
        }
    }

    /**
     * Gets the stat object at the requested position.
     *
     * @throws IllegalArgumentException if pos is not valid.
     */
    public T getStat(int pos) {
        ensureValidPosition(pos);
        return mSegments[pos];
    }
}
