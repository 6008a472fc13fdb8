/*
 * Shows group rankings in the list from BaseRankingsListFragment. As a
 * RankingsVM.GroupRankingProvider it receives each new list of ranking rows and passes it straight
 * to setData.
 */
package com.belvotia.teenstweens.fragments;

import com.belvotia.teenstweens.viewmodel.RankingsVM;
import com.belvotia.teenstweens.viewmodel.RowRankingVM;

import java.util.List;

public class GroupRankingsFragment extends BaseRankingsListFragment
        implements RankingsVM.GroupRankingProvider {

    public static GroupRankingsFragment newInstance() {
        return new GroupRankingsFragment();
    }

    @Override
    public void onNewGroupRankings(List<RowRankingVM> groupRankings) {
        setData(groupRankings);
    }
}
