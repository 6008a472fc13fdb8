package com.belvotia.teenstweens.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One answer or choice of a question: an id, which the validators compare, and the text the
 * player sees. Questions list their answers and choices as these entries; answers.json holds every
 * entry once, stored by its id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataEntry extends RealmObject {

    @PrimaryKey
    private String id;

    private String value;

    public DataEntry() {
    }

    /**
     * An entry that is not stored, e.g. the answer half of a pair that takes its choice's id.
     */
    public DataEntry(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
