/*
 * Carries a ranking entry's nick and score strings, plus a float rating score that is set only
 * through its setter and that Jackson skips.
 */
package com.belvotia.teenstweens.api;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class RankingResponse extends BaseErrorResponse {

    private String nick;
    private String score;
    @JsonIgnore
    private float mRatingScore;

    public String getNick() {
        return nick;
    }

    public String getScore() {
        return score;
    }

    public void setRatingScore(float ratingScore) {
        this.mRatingScore = ratingScore;
    }

    public float getRatingScore() {
        return mRatingScore;
    }
}
