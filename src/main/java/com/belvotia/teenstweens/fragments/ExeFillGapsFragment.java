/*
 * Fill-the-gaps exercise screen: a vertical list bound to an ExeMultiOptionVM with single-choice
 * options, with loading and the lifecycle handled by BaseExeFragment.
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
import com.belvotia.teenstweens.databinding.ExeFillGapsBinding;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.ChoiceVM;
import com.belvotia.teenstweens.viewmodel.ExeMultiOptionVM;

public class ExeFillGapsFragment extends BaseExeFragment {
  private ExeMultiOptionVM mModel;

  @Override
  protected BaseExeVM getExerciseVM() {
    return mModel;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final ExeFillGapsBinding b = DataBindingUtil.inflate(inflater, R.layout.exe_fill_gaps, container, false);

    final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
    b.recyclerview.recyclerView.setLayoutManager(llm);

    // Options use the SINGLE choice view type. The exercise may still be null on the first view,
    // and the base class delivers it through onNewExercise once it is loaded.
    mModel = new ExeMultiOptionVM(getExercise(), getActivityComponent(), ChoiceVM.ChoiceViewType.SINGLE);
    // The binding's action button layout serves as the model's action button handler, and
    // completion calls back into this fragment's onExerciseFinished.
    mModel.setActionButtonHandler(b.actionButtonLayout);
    mModel.setOnExerciseFinished(this);
    b.setModel(mModel);
    return b.getRoot();
  }
}
