package com.belvotia.teenstweens.data;

/**
 * Anything the seed sorts by its position before linking it to its parent: terms, stories,
 * lessons, exercises and questions. DataModule.InitialDataSetup compares the ordinals with
 * compareTo, so they must not be null.
 */
public interface Sortable {

    Integer getOrdinal();
}
