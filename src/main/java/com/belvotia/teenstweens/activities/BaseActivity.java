/*
 * Gives every subclass an ActivityComponent built on an ActivityModule for that activity.
 * Subclasses and their fragments read it through getActivityComponent.
 */
package com.belvotia.teenstweens.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.conf.ActivityModule;
import com.belvotia.teenstweens.conf.DaggerActivityComponent;

/**
 * Base of the app's activities: builds the activity component its fragments and view models use.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ActivityComponent mActivityComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, because that call can restore saved fragments, and they may
        // ask for the component while they attach.
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .build();
        super.onCreate(savedInstanceState);
    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }
}
