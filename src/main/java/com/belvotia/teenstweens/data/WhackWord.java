package com.belvotia.teenstweens.data;

/**
 * Pairs a word's text with whether picking it is correct.
 */
public class WhackWord {

    public final String text;
    public final boolean correct;

    public WhackWord(String mText, boolean correct) {
        this.text = mText;
        this.correct = correct;
    }

    /**
     * Keeps only the entry's value; its id is dropped.
     */
    public static WhackWord from(DataEntry entry, boolean correct){
        return new WhackWord(entry.getValue(),correct);
    }
}
