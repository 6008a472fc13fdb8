/*
 * Shows a match-the-pairs exercise. It inflates the layout, arranges items with a
 * FlowLayoutManager and binds an ExePairsVM built from the current exercise. No action button
 * layout is passed to this model; only this fragment is registered with it, as the finish
 * listener.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ExePairsBinding;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.ExePairsVM;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

public class ExePairsFragment extends BaseExeFragment{
    /**
     * Set in onCreateView and returned by getExerciseVM, so it is null until the view is created.
     */
    private ExePairsVM mMatchPairsVM;

    @Nullable
    @Override
    protected BaseExeVM getExerciseVM() {
        return mMatchPairsVM;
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

        ExePairsBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.exe_pairs, container, false);

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        binding.recyclerview.recyclerView.setLayoutManager(flowLayoutManager);

        // The model is built before setOnExerciseFinished and setModel, so both calls act on the
        // same instance that getExerciseVM returns.
        mMatchPairsVM = new ExePairsVM(getExercise(), getActivityComponent());
        mMatchPairsVM.setOnExerciseFinished(this);
        binding.setModel(mMatchPairsVM);

        return binding.getRoot();
    }
}
