/*
 * Shows a whack-a-mole exercise as a two-column grid bound to an ExeWhackAMoleVM, which is built
 * from the activity and this fragment. The fragment implements TitleProvider and passes itself in,
 * so the model can push title changes through onNewTitle, which sets them on the hosting activity.
 * The host must be a BaseToolbarActivity, and any other host makes onNewTitle throw.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.activities.BaseToolbarActivity;
import com.belvotia.teenstweens.data.TitleProvider;
import com.belvotia.teenstweens.databinding.ExeWhackAMoleBinding;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.ExeWhackAMoleVM;

public class ExeWhackAMoleFragment extends BaseExeFragment implements TitleProvider {
    private ExeWhackAMoleVM mExeWhackAMoleVM;

    @Nullable
    @Override
    protected BaseExeVM getExerciseVM() {
        return mExeWhackAMoleVM;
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

        ExeWhackAMoleBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.exe_whack_a_mole, container, false);

        // The grid has two columns, a span count fixed here and not taken from the model.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);

        mExeWhackAMoleVM = new ExeWhackAMoleVM(getActivity(), this);
        mExeWhackAMoleVM.setOnExerciseFinished(this);
        binding.setModel(mExeWhackAMoleVM);

        return binding.getRoot();
    }

    @Override
    public void onNewTitle(String title) {
        FragmentActivity activity = getActivity();
        // A null activity, as when the fragment is detached, also fails this instanceof check. A
        // title sent at that point throws instead of being dropped.
        if (activity instanceof BaseToolbarActivity){
            activity.setTitle(title);
        } else{
            throw new IllegalArgumentException("Whack-a-mole needs a BaseToolbarActivity!!");
        }
    }

}
