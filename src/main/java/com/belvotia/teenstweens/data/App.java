/*
 * A Realm record for an app with a string id, a name and an ordinal; Jackson skips unknown JSON
 * fields when reading it.
 */
package com.belvotia.teenstweens.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonIgnoreProperties(ignoreUnknown = true)
public class App extends RealmObject {

    @PrimaryKey
    private String id;
    private String name;
    private int ordinal;

    public String getId() {

        return id;
    }

    public int getOrdinal() {

        return ordinal;
    }
}
