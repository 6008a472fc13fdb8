/*
 * Dagger module built from the Application that provides the application Context and one Picasso
 * per component scope. Its constructor also initializes Realm, so the module must be created
 * before any Realm use.
 */
package com.belvotia.teenstweens.conf;

import android.app.Application;
import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

@Module
public class AppModule {
    private Context mAppContext;

    public AppModule(Application appContext) {
        this.mAppContext = appContext;
        Realm.init(appContext);
    }

    @Provides
    Context provideAppContext() {
        return mAppContext;
    }

    @Provides
    @Singleton
    Picasso providePicasso() {
        // The builder turns off the debug indicators and logging.
        Picasso picasso = new Picasso.Builder(mAppContext).indicatorsEnabled(false)
                                                          .loggingEnabled(false)
                                                          .build();
        return picasso;
    }
}
