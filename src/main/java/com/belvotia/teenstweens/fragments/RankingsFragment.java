/*
 * Shows the rankings pages in a view pager with a page indicator, with the pages and their data
 * supplied by a RankingsVM. The VM is built for each inflated view and provides the pager adapter.
 * It is also bound to the layout as its model and has its onDestroy called when the view is
 * destroyed.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.databinding.RankingsFragmentBinding;
import com.belvotia.teenstweens.viewmodel.RankingsVM;

/**
 * RankingsFragment shows the rankings available to the user in a view pager with a page indicator.
 */

public class RankingsFragment extends BaseFragment {
    private RankingsVM mRankingsVM;

    public static RankingsFragment newInstance() {
        return new RankingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RankingsFragmentBinding fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.rankings_fragment, container, false);
        // The child fragment manager is passed in because the pager's pages belong to this
        // fragment.
        mRankingsVM = new RankingsVM(getActivity(), getChildFragmentManager());
        // The pager gets its adapter before the indicator is bound to it.
        fragmentBinding.viewpager.setAdapter(mRankingsVM.getPagerAdapter());
        fragmentBinding.pageindicator.setViewPager(fragmentBinding.viewpager);
        fragmentBinding.setModel(mRankingsVM);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the VM created in onCreateView.
        mRankingsVM.onDestroy();
    }
}
