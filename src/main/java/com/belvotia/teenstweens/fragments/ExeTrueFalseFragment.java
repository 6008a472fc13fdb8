/*
 * Shows a true/false exercise as a swipeable card deck bound to an ExeTrueFalseVM, which is built
 * from the activity alone and not from the exercise. Two buttons trigger the same left and right
 * swipes on the top card that a user can make by hand. This fragment is registered as the finish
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
import com.belvotia.teenstweens.databinding.ExeTrueFalseBinding;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.ExeTrueFalseVM;

public class ExeTrueFalseFragment extends BaseExeFragment{
    private ExeTrueFalseVM mExeTrueFalseVM;

    @Nullable
    @Override
    protected BaseExeVM getExerciseVM() {
        return mExeTrueFalseVM;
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

        // Declared final so that the anonymous click listeners below can capture it.
        final ExeTrueFalseBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.exe_true_false, container, false);

        mExeTrueFalseVM = new ExeTrueFalseVM(getActivity());
        mExeTrueFalseVM.setOnExerciseFinished(this);
        binding.setModel(mExeTrueFalseVM);

        binding.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button swipes the top card of the deck to the right, the same
                // direction as dragging it right.
                binding.swipedeck.swipeTopViewToRight();
            }
        });

        binding.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button mirrors the right one and swipes the top card to the left.
                binding.swipedeck.swipeTopViewToLeft();
            }
        });

        return binding.getRoot();
    }
}
