package com.belvotia.teenstweens.api;

/**
 * Common part of the server's answers: an error code and message, both null when the call
 * succeeded.
 */
public class BaseErrorResponse {

    private String errorCode;
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
