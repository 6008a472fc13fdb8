/*
 * Shows a word-bubbles exercise. It binds an ExeWordBubblesVM, built from the activity and the
 * activity component, with this fragment as its finish listener. The binding is kept in a field
 * for the fragment's lifetime.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.ExeWordBubblesBinding;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.ExeWordBubblesVM;

public class ExeWordBubblesFragment extends BaseExeFragment{
    public static final String WORD_EVENTS = "WordEvents";

    private ExeWordBubblesBinding mBinding;
    private ExeWordBubblesVM mModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.exe_word_bubbles, container, false);
        // Setting the recycled-view limit to 0 for the view type keyed by R.layout.view_char means
        // the pool keeps none of those item views. Each such item is then created fresh instead of
        // being rebound from a recycled view.
        mBinding.recyclerView.getRecycledViewPool().setMaxRecycledViews(R.layout.view_char, 0);
        mModel = new ExeWordBubblesVM(getActivity(), getActivityComponent());
        mModel.setOnExerciseFinished(this);
        mBinding.setModel(mModel);

        return mBinding.getRoot();
    }

    @Nullable
    @Override
    protected BaseExeVM getExerciseVM() {
        return mModel;
    }
}
