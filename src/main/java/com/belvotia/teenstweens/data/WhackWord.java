/*
 * Pairs a word's display text, taken from a DataEntry's value by from, with a flag telling whether
 * that word is correct.
 */
package com.belvotia.teenstweens.data;

public class WhackWord {

    public final String text;
    public final boolean correct;

    public WhackWord(String text, boolean correct) {
        this.text = text;
        this.correct = correct;
    }

    public static WhackWord from(DataEntry entry, boolean correct){
        return new WhackWord(entry.getValue(),correct);
    }
}
