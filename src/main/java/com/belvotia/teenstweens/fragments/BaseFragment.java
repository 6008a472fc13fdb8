package com.belvotia.teenstweens.fragments;

import androidx.fragment.app.Fragment;

import com.belvotia.teenstweens.activities.BaseActivity;
import com.belvotia.teenstweens.conf.ActivityComponent;

/**
 * Base of the app's fragments: reaches the hosting activity's component.
 */
public abstract class BaseFragment extends Fragment {

    protected ActivityComponent getActivityComponent() {
        return ((BaseActivity) getActivity()).getActivityComponent();
    }
}
