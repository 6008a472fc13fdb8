package com.belvotia.teenstweens.fragments;

import com.belvotia.teenstweens.viewmodel.RankingsVM;
import com.belvotia.teenstweens.viewmodel.RowRankingVM;

import java.util.List;

/**
 * Shows the School Rankings to the user, so the objective here is just to feed
 * the list with the rankings sent from the parent container VM.
 */
public class SchoolRankingsFragment extends BaseRankingsListFragment
        implements RankingsVM.SchoolRankingProvider {

    public static SchoolRankingsFragment newInstance() {
        return new SchoolRankingsFragment();
    }

    @Override
    public void onNewSchoolRankings(List<RowRankingVM> listAllRankings) {
        setData(listAllRankings);
    }
}
