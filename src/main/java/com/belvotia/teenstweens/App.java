package com.belvotia.teenstweens;

import android.app.Application;
import android.content.Context;

import com.belvotia.teenstweens.api.NetService;
import com.belvotia.teenstweens.conf.AppModule;
import com.belvotia.teenstweens.conf.DataModule;
import com.belvotia.teenstweens.conf.NetModule;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.util.FbAnalytics;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import timber.log.Timber;

/**
 * The application: builds the global component once and holds the few app-wide values.
 */
public class App extends Application {

    /**
     * Index of the term tab selected on Home.
     */
    public static int selectedTermIdx;

    /**
     * Set when the app starts, and cleared once Home has offered the next term (after the selected
     * term's last lesson is completed), so the offer is made once a run.
     */
    public static boolean askForNewTerm;

    private static String lastComposedExeId;

    private GlobalComponent mGlobalComponent;

    public interface GlobalComponent {
        Delayer getDelayer();

        RealmConfiguration getRealmConfig();

        Realm getRealm();

        UserPreferences getUserPreferences();

        FbAnalytics getGATracker();

        NetService getNetService();

        Picasso getPicasso();
    }

    public static GlobalComponent globals(Context context) {
        return ((App) context.getApplicationContext()).mGlobalComponent;
    }

    public static void setLastComposedExeId(String composedExeId) {
        lastComposedExeId = composedExeId;
        Timber.d("Last exercise: %s", composedExeId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        askForNewTerm = true;
        if (BuildConfig.DEBUG) {
            Timber.plant(new Timber.DebugTree());
        }
        mGlobalComponent = DaggerApp_GlobalComponent.builder()
                .appModule(new AppModule(this))
                .dataModule(new DataModule())
                .netModule(new NetModule())
                .build();
    }
}
