/*
 * Dagger module that binds the activity given at construction as the Context and supplies that
 * activity's FragmentManager.
 */
package com.belvotia.teenstweens.conf;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity mActivityContext;

    public ActivityModule(Activity activityContext) {
        this.mActivityContext = activityContext;
    }

    @Provides
    Context provideActivityContext() {
        return mActivityContext;
    }

    @Provides
    FragmentManager provideFragmentManager() {
        // This is the platform android.app FragmentManager, not the support one.
        return mActivityContext.getFragmentManager();
    }
}
