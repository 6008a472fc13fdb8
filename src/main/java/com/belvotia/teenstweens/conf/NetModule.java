/*
 * Supplies the networking stack to the dependency graph as a chain: an OkHttp client, then a
 * Retrofit instance built on that client, then a singleton NetService created from that Retrofit.
 * Each provider takes the previous one's product as its parameter. The client adds HTTP Basic
 * credentials from UserPreferences, logs traffic through Timber, and sends the user to the login
 * screen on an authentication challenge. Credentials are read from preferences on every request,
 * not when the client is built, so a login made after construction takes effect without rebuilding
 * the client.
 */
package com.belvotia.teenstweens.conf;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.belvotia.teenstweens.BuildConfig;
import com.belvotia.teenstweens.activities.LoginActivity;
import com.belvotia.teenstweens.api.NetService;
import com.belvotia.teenstweens.data.UserPreferences;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.schedulers.Schedulers;

import timber.log.Timber;

@dagger.Module
public class NetModule {

    @Provides
    OkHttpClient provideOkHttpClient(final Context context, final UserPreferences preferences) {

        // Routes OkHttp's log lines to Timber under the tag OkHttp.
        HttpLoggingInterceptor.Logger timberLogger = new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String message) {
                Timber.tag("OkHttp").d(message);
            }
        };

        Interceptor authHeaderInterceptor = new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                //Add headers with authorization basic header
                Request request = chain.request();
                Request newRequest;

                // If either the user or the token is null or empty, the request goes out unchanged
                // and without the two headers added below.
                String userName = preferences.getUser();
                String userPass = preferences.getUserToken();
                if(TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPass)) {
                    return chain.proceed(request);
                }
                // For user a and token b the string is a:b, which encodes to YTpi and gives the
                // header value Basic YTpi. NO_WRAP stops Base64 from appending a line break, which
                // is not allowed inside a header value.
                String userCredentials = String.format("%s:%s", userName, userPass);
                String authorizationStr = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);

                // addHeader appends rather than replaces, so any same-named header already on the
                // request is kept alongside these.
                newRequest = request.newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Authorization", authorizationStr)
                        .build();

                return chain.proceed(newRequest);
            }
        };

        // OkHttp calls this when a response demands authentication (HTTP 401). Instead of
        // supplying new credentials, it marks the user logged out and opens LoginActivity.
        Authenticator authenticator = new Authenticator() {

            @Override
            public Request authenticate(Route route, Response response) throws IOException {
                Timber.tag("OkHttp").e("Authorization refused: %d. Launching login....", response.code());
                preferences.setLoggedIn(false);
                // NEW_TASK lets the activity start from a context that is not an Activity.
                // CLEAR_TASK removes the existing task, so the login screen replaces whatever was
                // open.
                context.startActivity(LoginActivity.getCallingIntent(context)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                // Returning null tells OkHttp not to retry, so the caller receives the original
                // 401 response.
                return null;
            }
        };

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(timberLogger);
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Application interceptors run in the order they are added. The logger therefore sees each
        // request before the auth interceptor adds its headers, and sees the response after it
        // comes back through.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.authenticator(authenticator);
        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(authHeaderInterceptor);

        return httpClient.build();
    }

    /**
     * This provider is unscoped, so each request for a Retrofit builds a new one with its own
     * single-thread executor.
     */
    @Provides
    Retrofit provideRestAdapter(OkHttpClient client) {

        ObjectMapper mapper = new ObjectMapper();
        // Ignoring unknown properties lets responses carry fields the model classes do not declare
        // without failing deserialization.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

        // The RxJava adapter subscribes calls on one dedicated thread, so network calls through
        // this adapter run one at a time, in subscription order.
        Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_URL)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.from(Executors.newSingleThreadExecutor())))
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .build();

        return restAdapter;
    }

    /**
     * Returns an adapter configured exactly like provideRestAdapter.
     * NetModule_ProvideRifferRestAdapterFactory calls this method.
     */
    Retrofit provideRifferRestAdapter(OkHttpClient client) {
        return provideRestAdapter(client);
    }

    @Provides
    @Singleton
    NetService provideNetService(Retrofit retrofit) {
        return retrofit.create(NetService.class);
    }
}
