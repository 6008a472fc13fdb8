package com.belvotia.teenstweens.api;

/**
 * Answer to a login: whether it succeeded and the session token sent afterwards, with the user
 * name, in the basic-auth header.
 */
public class LoginResponse extends BaseErrorResponse {

    private boolean result;
    private String sessionToken;

    public boolean getResult() {
        return result;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
