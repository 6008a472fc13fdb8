package com.belvotia.teenstweens.api;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The app server's calls. Paths are relative to the base URL (BuildConfig.SERVER_URL). Every call
 * but the login is authenticated by the basic-auth header NetModule adds (user name and session
 * token).
 */
public interface NetService {

    /** Body: "user", "password". Wrong credentials answer 400. */
    @POST("login")
    Observable<LoginResponse> doLogin(@Body Map<String, Object> body);

    @GET("user")
    Observable<UserDataResponse> getUserData();

    /** Body: "name", the new nickname. */
    @PUT("user/nickname")
    Observable<BaseErrorResponse> saveNickname(@Body Map<String, Object> body);

    /** Body: "gameId", "date" (dd/MM/yyyy), "resultCode" ("OK" + score), "EG", "GW", "term". */
    @POST("scores")
    Observable<ScoreResponse> doScore(@Body Map<String, Object> score);

    @GET("scores")
    Observable<List<MyResults>> getMyResults();

    /** Query: "group", "weekOfYear". */
    @GET("rankings/week/group")
    Observable<List<RankingResponse>> getWeekGroupScore(@QueryMap Map<String, Integer> params);

    /** Query: "school", "weekOfYear". */
    @GET("rankings/week/school")
    Observable<List<RankingResponse>> getWeekSchoolScore(@QueryMap Map<String, Integer> params);

    /** Query: "group", "term". */
    @GET("rankings/term/group")
    Observable<List<RankingResponse>> getTermGroupScore(@QueryMap Map<String, Integer> params);

    /** Query: "school", "term". */
    @GET("rankings/term/school")
    Observable<List<RankingResponse>> getTermSchoolScore(@QueryMap Map<String, Integer> params);
}
