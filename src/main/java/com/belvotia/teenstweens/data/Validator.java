package com.belvotia.teenstweens.data;

/**
 * Checks the answers given to one query; see ValidatorFactory for the kinds.
 */
public interface Validator {
    boolean validate(ExerciseQuery query, String... answers);

    /**
     * Like validate, but the answers must also come in the query's order.
     */
    boolean validateOrdered(ExerciseQuery query, String... values);
}
