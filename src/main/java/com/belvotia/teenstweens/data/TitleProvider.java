package com.belvotia.teenstweens.data;

/**
 * Receives a new title for the host's toolbar, such as the whack-a-mole time left ("30s").
 */
public interface TitleProvider {
    void onNewTitle(String title);
}
