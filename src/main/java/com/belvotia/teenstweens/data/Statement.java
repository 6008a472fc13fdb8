package com.belvotia.teenstweens.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;

/**
 * One line of a question's text. ExerciseQuery shows its statements one per line; a "___" in a
 * statement marks the gap that a fill-the-gaps choice fills.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Statement extends RealmObject {

    private String text;

    public Statement() {
    }

    public String getText() {
        return text;
    }
}
