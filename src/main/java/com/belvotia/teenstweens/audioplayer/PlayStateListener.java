package com.belvotia.teenstweens.audioplayer;

/**
 * What a PlayController reports about its player.
 */
public interface PlayStateListener {

    void onPlayerReady(PlayController controller);

    /**
     * @param position current position in milliseconds, every 100 ms while playing
     */
    void onPlaying(PlayController controller, int position);

    void onPlayCompleted(PlayController controller);

    void onPlayStateUpdated(PlayController controller);
}
