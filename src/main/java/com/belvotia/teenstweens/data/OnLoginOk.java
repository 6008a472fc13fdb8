package com.belvotia.teenstweens.data;

/**
 * Told once the login (and the nickname, when it was missing) is done.
 */
public interface OnLoginOk {
    void onLoginOk();
}
