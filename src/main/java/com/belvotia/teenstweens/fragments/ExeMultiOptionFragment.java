/*
 * Shows a multi-choice exercise. It inflates the layout, arranges the choices with a
 * FlowLayoutManager and builds an ExeMultiOptionVM in MULTI mode that is bound to the view. The
 * model gets the action button layout and this fragment as its finish listener, and getExerciseVM
 * exposes it to the base class.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ExeMultiOptionBinding;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.ChoiceVM;
import com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

/**
 * Multi-Choice exercise
 */
public class ExeMultiOptionFragment extends BaseExeFragment{
    /**
     * A new instance is created on each onCreateView, and the field is null before the first view
     * is built.
     */
    private ExeMultiOptionVM mExeMultiOptionVM;

    @Nullable
    @Override
    protected BaseExeVM getExerciseVM() {
        return mExeMultiOptionVM;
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

        ExeMultiOptionBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.exe_multi_option, container, false);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // The flow layout places choice items side by side and wraps them onto the next line by
        // width, rather than one per row.
        binding.recyclerview.recyclerView.setLayoutManager(flowLayoutManager);

        mExeMultiOptionVM = new ExeMultiOptionVM(getExercise(), getActivityComponent(), ChoiceVM.ChoiceViewType.MULTI);
        mExeMultiOptionVM.setActionButtonHandler(binding.actionButtonLayout);
        mExeMultiOptionVM.setOnExerciseFinished(this);
        binding.setModel(mExeMultiOptionVM);

        return binding.getRoot();
    }
}
