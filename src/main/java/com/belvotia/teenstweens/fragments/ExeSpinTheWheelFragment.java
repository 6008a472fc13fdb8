/*
 * Shows a spin-the-wheel exercise. It inflates the layout and binds an ExeSpinOptionVM built from
 * the current exercise and the activity component. The model receives the action button layout and
 * this fragment as its finish listener.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ExeSpinTheWheelBinding;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.ExeSpinOptionVM;

public class ExeSpinTheWheelFragment extends BaseExeFragment {
    /**
     * Null until onCreateView has run. getExerciseVM returns this field as is.
     */
    private ExeSpinOptionVM mExeSpinOptionVM;

    @Nullable
    @Override
    protected BaseExeVM getExerciseVM() {
        return mExeSpinOptionVM;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        ExeSpinTheWheelBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.exe_spin_the_wheel, container, false);


        // A new model is built on every onCreateView, so the one getExerciseVM returns belongs to
        // the most recently created view.
        mExeSpinOptionVM = new ExeSpinOptionVM(getExercise(), getActivityComponent());
        mExeSpinOptionVM.setActionButtonHandler(binding.actionButtonLayout);
        mExeSpinOptionVM.setOnExerciseFinished(this);
        binding.setModel(mExeSpinOptionVM);

        return binding.getRoot();
    }
}
