package com.belvotia.teenstweens.handlers;

/**
 * Receives taps on an action_button.
 */
public interface ActionButtonHandler {
    void onActionButtonClicked();
}
