package com.belvotia.teenstweens.api;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * One exercise result of the user as the server keeps it: the exercise's composed id, the score
 * as the result code ("OK" followed by the number, e.g. "OK3") and the attempt date in millis.
 */
public class MyResults {

    private String gameId;
    private String score;
    private long date;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * The number in the result code: "OK3" gives 3. A code without digits gives 0.
     */
    @JsonIgnore
    public int getScoreInt() {
        if (score == null) {
            return 0;
        }
        String digits = score.replaceAll("\\D+", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
