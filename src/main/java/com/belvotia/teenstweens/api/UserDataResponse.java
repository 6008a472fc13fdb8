package com.belvotia.teenstweens.api;

/**
 * The logged-in user's data: name, nickname, level name, and the ids of the school (academy)
 * and group the rankings are asked for.
 */
public class UserDataResponse extends BaseErrorResponse {

    private String name;
    private String nickname;
    private String levName;
    private int acaId;
    private int groId;

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLevName() {
        return levName;
    }

    public int getAcaId() {
        return acaId;
    }

    public int getGroId() {
        return groId;
    }
}
