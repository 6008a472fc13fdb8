/*
 * Drag-and-drop exercise screen. It builds an ExeDragNDropVM over a vertical list and attaches the
 * model's item touch helper to that list, while BaseExeFragment handles loading the exercise and
 * the lifecycle.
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
import com.belvotia.teenstweens.databinding.ExeDragNDropBinding;
import com.belvotia.teenstweens.viewmodel.BaseExeVM;
import com.belvotia.teenstweens.viewmodel.ExeDragNDropVM;

public class ExeDragNDropFragment extends BaseExeFragment {
  private ExeDragNDropVM mExeDragNDropVM;

  @Override
  protected BaseExeVM getExerciseVM() {
    return mExeDragNDropVM;
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final ExeDragNDropBinding b = DataBindingUtil.inflate(inflater, R.layout.exe_drag_n_drop, container, false);
    final LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    b.recyclerview.recyclerView.setLayoutManager(llm);

    // getExercise() is still null on an instance's first view, because the base class loads the
    // exercise in onViewCreated, which runs after this method. The exercise reaches the model
    // later through onNewExercise.
    mExeDragNDropVM = new ExeDragNDropVM(getExercise(), getActivityComponent());
    mExeDragNDropVM.setActionButtonHandler(b.actionButtonLayout);
    mExeDragNDropVM.setItemTouchHelperToRecycler(b.recyclerview.recyclerView);
    // When the exercise finishes, the model reports to this fragment, which opens the score
    // screen.
    mExeDragNDropVM.setOnExerciseFinished(this);

    b.setModel(mExeDragNDropVM);
    return b.getRoot();
  }
}
