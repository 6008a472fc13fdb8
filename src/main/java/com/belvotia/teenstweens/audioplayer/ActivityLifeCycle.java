package com.belvotia.teenstweens.audioplayer;

import android.os.Bundle;

/**
 * Lifecycle calls an owner (activity or fragment) forwards to its models and players.
 */
public interface ActivityLifeCycle {

    void onStart();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);
}
