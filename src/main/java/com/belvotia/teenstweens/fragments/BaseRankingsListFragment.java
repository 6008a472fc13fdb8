/*
 * Base class for ranking lists. It builds a vertical list with soft dividers, binds it to a
 * RankingsListVM, and lets subclasses push rows through setData.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.RankingsListFragmentBinding;
import com.belvotia.teenstweens.viewmodel.RankingsListVM;
import com.belvotia.teenstweens.viewmodel.RowRankingVM;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public abstract class BaseRankingsListFragment extends BaseFragment {
  private RankingsListVM mRankingsListVM;

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    RankingsListFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.rankings_list_fragment, container, false);

    binding.included.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

    binding.included.recyclerView.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(getActivity())
            .colorResId(R.color.divider)
            .sizeResId(R.dimen.soft_divider)
            .build());

    // A fresh model is made for every new view, so rows set for an earlier view must be set again.
    mRankingsListVM = new RankingsListVM();
    binding.setModel(mRankingsListVM);
    return binding.getRoot();
  }

  /**
   * Valid only after onCreateView has run, because the model this method forwards to is created
   * there.
   */
  protected void setData(final List<RowRankingVM> rowRankingVMs) {
    mRankingsListVM.setData(rowRankingVMs);
  }
}
