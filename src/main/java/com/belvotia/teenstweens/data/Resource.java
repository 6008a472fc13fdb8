/*
 * A Realm-stored file reference with an id and a file name, parsed from JSON, that can also be
 * passed through an Android Parcel. Each instance gets its own random primaryKey, which is never
 * written to the parcel.
 */
package com.belvotia.teenstweens.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;

import java.util.UUID;

/**
 * Abstract file resource.
 */
public class Resource extends RealmObject implements Parcelable {

    private String id;

    @JsonProperty("file_name")
    private String fileName;

    private String primaryKey;

    public Resource() {
        primaryKey = UUID.randomUUID().toString();
    }

    protected Resource(Parcel in) {
        // Every instance, including one rebuilt from a parcel, gets a new random key, so a
        // parcelled copy never shares the key of the object it came from.
        primaryKey = UUID.randomUUID().toString();
        // Reads in the same order writeToParcel writes, id first and then fileName.
        id = in.readString();
        fileName = in.readString();
    }

    public static final Creator<Resource> CREATOR = new Creator<Resource>() {
        @Override
        public Resource createFromParcel(Parcel in) {
            return new Resource(in);
        }

        @Override
        public Resource[] newArray(int size) {
            return new Resource[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fileName);
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
