/*
 * Shows a single-choice exercise as a vertical list. It inflates the layout, builds an
 * ExeMultiOptionVM for the current exercise in SINGLE mode and binds it to the view. The model
 * receives the action button layout and this fragment as its finish listener, and getExerciseVM
 * hands the same model to the base class.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ExeMatchImageBinding;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.ChoiceVM;
import com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM;

public class ExeMatchImageFragment extends BaseExeFragment {
    /**
     * Null until onCreateView runs, so getExerciseVM returns null before the view exists.
     */
    private ExeMultiOptionVM mModel;

    @Nullable
    @Override
    protected BaseExeVM getExerciseVM() {
        return mModel;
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

        ExeMatchImageBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.exe_match_image, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        // The list sits inside an included layout, hence the nested recyclerview.recyclerView
        // path. A vertical, non-reversed LinearLayoutManager puts one choice on each row.
        binding.recyclerview.recyclerView.setLayoutManager(layoutManager);

        mModel = new ExeMultiOptionVM(getExercise(),
                getActivityComponent(),
                ChoiceVM.ChoiceViewType.SINGLE);
        mModel.setActionButtonHandler(binding.actionButtonLayout);
        mModel.setOnExerciseFinished(this);
        binding.setModel(mModel);

        return binding.getRoot();
    }
}
