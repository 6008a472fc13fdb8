/*
 * Shows the achievements of the selected term as a four-column grid and opens a detail dialog when
 * one is tapped. onCreate builds the AchievementManager, and onCreateView subscribes to its async
 * query. Each emitted result is wrapped into RowAchievementsVM rows that are handed to
 * AchievementsVM for the binding. The subscription lives from onCreateView to onDestroyView, while
 * the manager lives from onCreate to onDestroy, so the manager outlives every query made through
 * it.
 */
package com.belvotia.teenstweens.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.achievements.AchievementsVM;
import com.belvotia.teenstweens.achievements.RowAchievementsVM;
import com.belvotia.teenstweens.audioplayer.MediaUtil;
import com.belvotia.teenstweens.data.Achievement;
import com.belvotia.teenstweens.data.AchievementManager;
import com.belvotia.teenstweens.databinding.AchievementDetailBinding;
import com.belvotia.teenstweens.databinding.AchievementsFragmentBinding;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class AchievementsFragment extends BaseFragment {
  private AchievementsFragmentBinding mBinding;
  private AchievementsVM mModel;
  private AchievementManager mAchievementManager;
  private List<RowAchievementsVM> mAchievements;
  private Subscription mSubscription;

  public AchievementsFragment() {
  }

  public static AchievementsFragment newInstance() {
    return new AchievementsFragment();
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    // The term is passed as App.selectedTermIdx plus one, so an index of 0 becomes term 1. It is
    // read only once here, so a later selection change needs a new fragment.
    mAchievementManager = new AchievementManager(getContext(), App.selectedTermIdx + 1);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.achievements_fragment, container, false);

    mModel = new AchievementsVM(getContext());
    mAchievements = new ArrayList<>();

    final RecyclerView recyclerView = mBinding.included.recyclerView;
    // The RecyclerView comes from an included layout binding and is checked for null before its
    // 4-column grid manager is set.
    if (recyclerView != null) {
      recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    final Observable<RealmResults<Achievement>> observable = mAchievementManager.findAllAsync();
    // Each emission from the manager rebuilds the rows and pushes them into the model. Errors are
    // only logged, so the grid keeps whatever it showed before.
    mSubscription = observable.subscribe(achievements -> {
      if (achievements != null) {
        setAchievements(achievements);
        mModel.setData(mAchievements);
      }
    }, error -> {
      Timber.e(error, "Something went wrong trying to retrieve achievements in AchievementsFragment...");
    });

    mBinding.setModel(mModel);

    return mBinding.getRoot();
  }

  /**
   * Wraps each Achievement in a row model whose click callback builds the detail dialog from that
   * achievement's file, name and message.
   */
  private void setAchievements(final List<Achievement> achievements) {
    for (int i = 0; i < achievements.size(); i++) {
      final RowAchievementsVM rowAchievementsVM = new RowAchievementsVM(achievements.get(i));
      rowAchievementsVM.setItemCallback(new RowAchievementsVM.ItemCallback() {
        @Override
        public void onClickAchievement(final Achievement achievement) {
          final AchievementDetailBinding binding = AchievementDetailBinding.inflate(LayoutInflater.from(getActivity()), null, true);
          binding.setImageUri(MediaUtil.getAchievementUri(achievement.getFile()));
          binding.setTitle(achievement.getName());
          binding.setMessage(achievement.getMessage());
          AlertDialog dialog = new AlertDialog.Builder(getActivity())
                  .setView(binding.getRoot())
                  .create();
          // A transparent window background leaves only the inflated detail layout visible.
          // getWindow is called after create() because the window exists only from then on.
          dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
          dialog.show();
        }
      });
      mAchievements.add(i, rowAchievementsVM);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (mSubscription != null) {
      mSubscription.unsubscribe();
      mSubscription = null;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // The view's subscription has ended in onDestroyView, before the manager is released.
    mAchievementManager.release();
  }
}
