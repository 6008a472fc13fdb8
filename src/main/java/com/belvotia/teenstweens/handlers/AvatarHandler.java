package com.belvotia.teenstweens.handlers;

/**
 * Receives taps on the user's avatar, from the home screen (fromHome true) or the menu header.
 */
public interface AvatarHandler {
    void onAvatarClicked(boolean fromHome);
}
