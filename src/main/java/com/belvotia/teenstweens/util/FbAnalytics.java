/*
 * Sends named events to Firebase Analytics, each with an optional label and an optional numeric
 * value. The three send overloads all end in the first one, which packs only the parts that were
 * given into a Bundle under the keys "label" and "value". The ACTION constants are the event names
 * callers pass in. POSITIVE_VALUE and NEGATIVE_VALUE are the values 1 and 0, used as yes and no.
 */
package com.belvotia.teenstweens.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FbAnalytics {
    public static final String ACTION_AUDIO_COMPLETED = "audio_completed";
    public static final String ACTION_FINISH_AFTER_OPEN = "finish_after_open";
    public static final String ACTION_FIRST_SCORE = "first_score";
    public static final String ACTION_ATTEMPTS = "number_attempts_3_stars";
    public static final String ACTION_TERM_CHANGED = "term_changed";
    public static final String ACTION_REWIND_TO_START = "rewind_to_start";
    public static final String ACTION_REWIND_5_SECONDS = "rewind_5_seconds";
    public static final String ACTION_OPEN_RANKINGS = "open_ranking";
    public static final String ACTION_SCHOOL = "school";
    public static final String ACTION_GROUP = "group";
    public static final long POSITIVE_VALUE = 1;
    public static final long NEGATIVE_VALUE = 0;
    public static final String ACTION_IN_GAME = "in_game";
    public static final String ACTION_LAST_GAME = "last_game_played";
    public static final String ACTION_TIME_IN_EXERCISE = "time_in_exercise";
    public static final String ACTION_NICKNAME = "nickname_alert";
    public static final String ACTION_AVATAR_ALERT = "avatar_alert";
    public static final String ACTION_AVATAR_CAMERA = "avatar_camera";
    public static final String ACTION_AVATAR_GALLERY = "avatar_gallery";
    /**
     * Marks that no value was given. Because of this, a value of -1 is never sent.
     */
    private static final long NO_VALUE = -1;
    public static final String ACTION_LESSON_COMPLETED = "lesson_completed";
    public static final String ACTION_PAUSE = "pause";
    public static final String ACTION_PLAY = "play";
    public static final String ACTION_OPEN_HOME = "open_home";
    public static final String ACTION_OPEN_MAIN_AUDIO = "open_main_audio";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_LOGOUT = "logout";
    public static final String ACTION_QR = "term_code_QR";
    public static final String ACTION_UNLOCK_NEXT_TERM = "unlock_next_term";
    public static final String ACTION_TERM = "term";
    public static final String ACTION_CURRENT_WEEK = "current_week";
    public static final String ACTION_PREVIOUS_WEEK = "previous_week";
    public static final String ACTION_TERM_TAB = "term_tab";
    public static final String ACTION_WEEK_TAB = "week_tab";
    public static final String ACTION_TERM_PRESSED = "change_term_button_pressed";

    private final FirebaseAnalytics fbAnalytics;

    public FbAnalytics(FirebaseAnalytics fbAnalytics) {
        this.fbAnalytics = fbAnalytics;
    }

    /**
     * Example: send(ACTION_SCHOOL, "x", 1) logs "school" with label "x" and value 1.
     * send(ACTION_PAUSE) logs "pause" with an empty bundle.
     */
    public void send(String action, String label, long value) {
        Bundle bundle = new Bundle();
        if (label != null) {
            bundle.putString("label", label);
        }
        if (value != NO_VALUE) {
            bundle.putLong("value", value);
        }
        fbAnalytics.logEvent(action, bundle);
    }

    public void send(String action, String label) {
        send(action, label, NO_VALUE);
    }

    public void send(String action) {
        send(action, null, NO_VALUE);
    }
}
