/*
 * Shows the login screen through data binding and hands its work to a LoginVM built for each view.
 * The fragment only wires the VM to the layout's fields and to itself as the login callback; when
 * the VM reports success, onLoginOk opens HomeActivity and finishes the current activity.
 * onDestroyView then calls the VM's onDestroy.
 */
package com.belvotia.teenstweens.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.activities.HomeActivity;
import com.belvotia.teenstweens.data.OnLoginOk;
import com.belvotia.teenstweens.databinding.LoginFragmentBinding;
import com.belvotia.teenstweens.viewmodel.LoginVM;

public class LoginFragment extends BaseFragment implements OnLoginOk {
    private LoginVM mLoginVM;

    //========================================== New instance ====================================
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoginFragmentBinding fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false);
        // A new VM is made each time the view is inflated, so it lives only as long as this view.
        mLoginVM = new LoginVM(getActivityComponent(), getChildFragmentManager());
        fragmentBinding.setModel(mLoginVM);
        // Wires the VM's editor action handling to the etPassword and etFirst fields of the
        // inflated layout.
        mLoginVM.setEditorActionListener(fragmentBinding.etPassword, fragmentBinding.etFirst);
        mLoginVM.setOnLoginOkListener(this);
        return fragmentBinding.getRoot();
    }

    //========================================= onLoginOk ========================================
    @Override
    public void onLoginOk() {
        FragmentActivity activity = getActivity();
        // The fragment may be detached by the time login succeeds; then getActivity is null and
        // nothing happens.
        if (null != activity) {
            Intent intent = HomeActivity.getCallingIntent(activity);
            startActivity(intent);
            // Finishing the activity takes it off the back stack, so Back from the home screen
            // does not return to it.
            activity.finish();
        }
    }

    //========================================= onDestroyView ====================================
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the VM made in onCreateView, so each inflated view's VM gets its onDestroy
        // call.
        mLoginVM.onDestroy();
    }
}
