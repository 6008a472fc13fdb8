package com.belvotia.teenstweens.conf;

import android.content.Context;

/**
 * Activity-scoped component: what view models need from the activity that hosts them.
 */
public interface ActivityComponent {
    Context getContext();
}
