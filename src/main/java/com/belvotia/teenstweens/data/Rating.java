package com.belvotia.teenstweens.data;

import com.belvotia.teenstweens.api.MyResults;

import io.realm.RealmObject;

/**
 * The user rating of a given exercise.
 */
public class Rating extends RealmObject {

    /* The score. */
    private int score;
    /* The number of attempts for this exercise. */
    private int numAttempts;
    /* Timestamp of the last attempt for this exercise. */
    private long lastAttemptDate;
    /* Whether this rating was successfully reported to the server or not */
    private boolean reportedToServer;

    public int getScore() {
        return score;
    }

    public int getNumAttempts() {
        return numAttempts;
    }

    public long getLastAttemptDate() {
        return lastAttemptDate;
    }

    public boolean isReportedToServer() {
        return reportedToServer;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setNumAttempts(int numAttempts) {
        this.numAttempts = numAttempts;
    }

    public void setLastAttemptDate(long lastAttemptDate) {
        this.lastAttemptDate = lastAttemptDate;
    }

    public void setReportedToServer(boolean reportedToServer) {
        this.reportedToServer = reportedToServer;
    }

    /**
     * Adds a user score, applying the following rules:
     * <ul>
     *     <li>update lastAttempt date</li>
     *     <li>update score if the new one is higher than the previous one</li>
     *     <li>reset reportedToServer flag if the score has been updated</li>
     *     <li>update numAttempt as long as the score is < 3</li>
     * </ul>
     * @param score the user score for a single exercise.
     */
    public void addScore(int score) {
        // Only a better score replaces the stored one and marks it as unsent; an equal or lower
        // score leaves both unchanged.
        if (score > this.score) {
            this.score = score;
            // Reset server state...
            this.reportedToServer = false;
        }
        // Checked after the update, so the attempt that first reaches 3 is not counted. Scores 1
        // then 3 leave numAttempts at 1.
        if (this.score < 3) {
            numAttempts++;
        }
        lastAttemptDate = System.currentTimeMillis();
    }

    /**
     * Updates rating fields based on server results, but only if remote values are better than local ones.
     */
   public void updateScoreFromRemote(MyResults myResults) {
       int serverScore = myResults.getScoreInt();
       long serverDate = myResults.getDate();
       // Each field takes the higher value on its own, so score and date can come from different
       // sides.
       int newScore = serverScore > this.score ? serverScore : this.score;
       long newDate = serverDate > this.lastAttemptDate ? serverDate : this.lastAttemptDate;

       this.score = newScore;
       this.lastAttemptDate = newDate;
       // A higher local score stays unsent until it is uploaded; numAttempts is never taken from
       // the server.
       this.reportedToServer = this.reportedToServer || serverScore >= newScore;  //The score was retrieved from the server
   }

}
