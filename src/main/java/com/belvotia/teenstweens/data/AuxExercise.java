/*
 * A plain Jackson model whose lesson and ui JSON fields are read as string ids into lessonId and
 * uiId.
 */
package com.belvotia.teenstweens.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AuxExercise {

    public String id;
    @JsonProperty("lesson")
    public String lessonId;
    @JsonProperty("ui")
    public String uiId;

    public String getId() {

        return id;
    }
}
