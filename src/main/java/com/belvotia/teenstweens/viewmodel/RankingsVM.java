/*
 * Drives a rankings screen made of a two-page pager (school and group) and a week/term tab bar.
 * The constructor loads the validated terms once; when that load completes, it sets the arrows and
 * heading text and posts reloadData to the main looper. reloadData cancels tracked requests,
 * builds the group and school query maps for the chosen week or term, and starts two network
 * requests. Their rows reach the school and group fragments through static provider fields that
 * the pager adapter fills. Tab selection and arrow clicks change the tab, week or term, then
 * reload data and refresh the bound arrows and text.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.api.NetService;
import com.belvotia.teenstweens.api.RankingResponse;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.fragments.GroupRankingsFragment;
import com.belvotia.teenstweens.fragments.SchoolRankingsFragment;
import com.belvotia.teenstweens.util.FbAnalytics;
import com.belvotia.teenstweens.util.UIUtils;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

public class RankingsVM extends BaseObservable {

    /**
     * Computed once, when the class loads, using the default Calendar's week numbering. It keeps
     * that value for as long as the class stays loaded, even across a week boundary.
     */
    private static final int CURRENT_WEEK = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
    private int mWeekOfYear;
    private final NetService mNetService;
    private Subscription mWeekSchoolSubscription;
    private final Context mContext;
    /**
     * Starts at 0, which is the value of View.VISIBLE. A first setProgressVisibility(View.VISIBLE)
     * therefore sends no notification.
     */
    private int mProgressVisibility;
    private RankingsPagerAdapter mPagerAdapter;
    private final FbAnalytics mFbAnalytics;
    private String mWeekTerm;
    /**
     * These values are the tags set on the tabs, and onTabSelected reads them back. A tag of 0 is
     * rejected there.
     */
    private static final int TAB_WEEK = 3, TAB_TERM = 2;
    private int mRightArrowVisibility, mLeftArrowVisibility;
    private int mCurrentTab;
    private final int mGroupId, mAcademyId;
    private Subscription mWeekGroupSubscription;
    private String mGroupSchool;
    /**
     * Static so the static pager adapter can register the fragments it creates or restores. Every
     * RankingsVM shares the most recent pair; onDestroy lets go of it.
     */
    private static SchoolRankingProvider mSchoolRankingProvider;
    private static GroupRankingProvider mGroupRankingProvider;
    /**
     * A term number counted from 1. onArrowClicked reads mValidatedTerms at index mTerm - 1.
     */
    private int mTerm;
    /**
     * Null until the constructor's query emits. performArrows and onArrowClicked on the term tab
     * read it, so they need it to be filled.
     */
    private RealmResults<Term> mValidatedTerms;
    private Subscription mTermGroupSubscription;
    private Subscription mTermSchoolSubscription;
    private final ExerciseManager mExerciseManager;
    private final int mColorTerm;

    public RankingsVM(Context context, FragmentManager fragmentManager) {
        mContext = context;
        mFbAnalytics = App.globals(mContext).getGATracker();
        App.GlobalComponent globals = App.globals(context);
        mNetService = globals.getNetService();
        UserPreferences userPreferences = globals.getUserPreferences();
        mGroupId = userPreferences.getGroupId();
        mAcademyId = userPreferences.getAcademyId();
        mCurrentTab = TAB_WEEK;
        mWeekOfYear = CURRENT_WEEK;
        // Sets the heading to the school text, matching pager page 0, before any page-change event
        // arrives.
        onSchool();
        mPagerAdapter = new RankingsPagerAdapter(fragmentManager);
        mTerm = 1;
        mExerciseManager = new ExerciseManager(context);
        // first() keeps only the first emission, so later changes to the validated terms are not
        // seen. The completion callback runs after onNext, so the arrows and text are computed
        // with mValidatedTerms set. On error, the completion callback does not run, so no initial
        // reload happens.
        mExerciseManager.getValidatedTerms().first().subscribe(new Action1<RealmResults<Term>>() {
            @Override
            public void call(RealmResults<Term> terms) {
                mValidatedTerms = terms;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "Error retrieving validated terms");
            }
        }, new Action0() {
            @Override
            public void call() {
                updateWeekTermView();
                // Posting to the main looper runs reloadData on a later main-thread pass instead
                // of inside the subscription callback. When the constructor runs on the main
                // thread, the reload runs only after the constructor returns.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        reloadData();
                    }
                });
            }
        });

        // The color is taken once, from the app-wide selected term index at construction time.
        mColorTerm = UIUtils.getColorRankTerm(context, App.selectedTermIdx);
    }

    private void updateWeekTermView() {
        performArrows();
        performWeekTermText();
    }

    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // no-op, we are concerned with page selected
        }

        @Override
        public void onPageSelected(int position) {
            // Position 0 is school and position 1 is group. Other positions leave the heading
            // unchanged, but analytics still records them as group, because only position 0 counts
            // as school.
            if (position == 0) {
                onSchool();
            } else if (position == 1) {
                onGroup();
            }
            sendGASchoolGroup(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // no-op, we are concerned with page selected
        }
    };

    private void sendGASchoolGroup(int position) {
        mFbAnalytics.send(position == 0 ? FbAnalytics.ACTION_SCHOOL : FbAnalytics.ACTION_GROUP);
    }

    public ViewPager.OnPageChangeListener getPageChangeListener() {
        return mPageChangeListener;
    }

    private void onGroup() {
        changeGroupSchoolText(mContext.getString(R.string.rankings_group));
    }

    private void onSchool() {
        changeGroupSchoolText(mContext.getString(R.string.rankings_school));
    }

    private void changeGroupSchoolText(String text) {
        // Notifies only when the text really changes. The first call always notifies, because
        // mGroupSchool starts as null.
        if (!text.equals(mGroupSchool)) {
            mGroupSchool = text;
            notifyPropertyChanged(20);
        }
    }

    private TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tag must be an Integer, and onPerformTabs supplies TAB_WEEK or TAB_TERM.
            mCurrentTab = (int) tab.getTag();

            if (mCurrentTab == 0) {
                throw new IllegalArgumentException("You should provide a tag for the tab to idenfity it!");
            }

            // Any tag other than TAB_TERM is reported to analytics as the week tab.
            sendGATabClicked(mCurrentTab == TAB_TERM ? FbAnalytics.ACTION_TERM_TAB : FbAnalytics.ACTION_WEEK_TAB);

            updateWeekTermView();
            reloadData();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // not needed
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // not needed
        }
    };

    private void sendGATabClicked(String tab) {
        mFbAnalytics.send(tab);
    }

    @Bindable
    public String getWeekTerm() {
        return mWeekTerm;
    }

    @Bindable
    public String getGroupSchool() {
        return mGroupSchool;
    }

    public TabLayout.OnTabSelectedListener getTabSelectedListener() {
        return mTabSelectedListener;
    }

    public static void onPerformTabs(TabLayout tabs, boolean show) {
        // Adds the week tab first and the term tab second. Their tags are the only way
        // onTabSelected tells the two apart.
        tabs.addTab(tabs.newTab().setText(R.string.rankings_week).setTag(TAB_WEEK));
        tabs.addTab(tabs.newTab().setText(R.string.rankings_term).setTag(TAB_TERM));
    }

    public RankingsPagerAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    private void performArrows() {
        // On the week tab only two weeks can be reached. On the current week, only the left arrow
        // shows (go back one week); on the previous week, only the right arrow shows (return to
        // the current week).
        if (mCurrentTab == TAB_WEEK) {
            mLeftArrowVisibility = mWeekOfYear == CURRENT_WEEK ? View.VISIBLE : View.GONE;
            mRightArrowVisibility = mWeekOfYear == CURRENT_WEEK ? View.GONE : View.VISIBLE;
        } else if (mCurrentTab == TAB_TERM) {
            // Example: with three validated terms, term 1 shows only the right arrow, term 2 shows
            // both, and term 3 shows only the left. With two validated terms, term 2 shows only
            // the left arrow. An mTerm outside 1 to 3 keeps the previous values.
            switch (mTerm) {
                case 1:
                    mLeftArrowVisibility = View.GONE;
                    mRightArrowVisibility = mValidatedTerms.size() > 1 ? View.VISIBLE : View.GONE;
                    break;
                case 2:
                    mLeftArrowVisibility = View.VISIBLE;
                    mRightArrowVisibility = mValidatedTerms.size() > 2 ? View.VISIBLE : View.GONE;
                    break;
                case 3:
                    mLeftArrowVisibility = View.VISIBLE;
                    mRightArrowVisibility = View.GONE;
                    break;
            }
        }
        // Both arrow properties are notified every time, even when a value did not change.
        notifyPropertyChanged(45);
        notifyPropertyChanged(11);
    }

    private void performWeekTermText() {
        if (mCurrentTab == TAB_WEEK) {
            mWeekTerm = mWeekOfYear == CURRENT_WEEK ? mContext.getString(R.string.rankings_current_week) : mContext.getString(R.string.rankings_previous_week);
        } else if (mCurrentTab == TAB_TERM) {
            // Builds text such as "<term label> 2" from the term string resource and mTerm,
            // formatted with the default locale.
            mWeekTerm = String.format("%s %d", mContext.getString(R.string.rankings_term), mTerm);
        }
        notifyPropertyChanged(57);
    }

    @Bindable
    public int getLeftArrowVisibility() {
        return mLeftArrowVisibility;
    }

    @Bindable
    public int getRightArrowVisibility() {
        return mRightArrowVisibility;
    }

    public void reloadTerm(Map<String, Integer> groupParams, Map<String, Integer> schoolParams) {
        // The group and school requests run side by side, and each one hides the progress when it
        // completes. The first to complete hides it. An error delivers an empty list to that page
        // and never completes, so in that case the progress hides only when the other request
        // completes.
        mTermGroupSubscription = mNetService.getTermGroupScore(groupParams).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<RankingResponse>>() {
            @Override
            public void call(List<RankingResponse> rankingResponses) {
                onRankingResponse(rankingResponses, true);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "Week group error!");
                onRankingResponse(Collections.<RankingResponse>emptyList(), true);
            }
        }, new Action0() {
            @Override
            public void call() {
                onFinishRequest();
            }
        });

        mTermSchoolSubscription = mNetService.getTermSchoolScore(schoolParams).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<RankingResponse>>() {
            @Override
            public void call(List<RankingResponse> rankingResponses) {
                onRankingResponse(rankingResponses, false);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "Week school error!");
                onRankingResponse(Collections.<RankingResponse>emptyList(), false);
            }
        }, new Action0() {
            @Override
            public void call() {
                onFinishRequest();
            }
        });

    }

    /**
     * Same flow as reloadTerm, but against the week endpoints. Each page gets its own rows, or an
     * empty list on error, and each completion hides the progress.
     */
    public void reloadWeek(final Map<String, Integer> groupParams, final Map<String, Integer> schoolParams) {
        mWeekGroupSubscription = mNetService.getWeekGroupScore(groupParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<RankingResponse>>() {
                    @Override
                    public void call(List<RankingResponse> rankingResponses) {
                        onRankingResponse(rankingResponses, true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Week group error!");
                        onRankingResponse(Collections.<RankingResponse>emptyList(), true);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        onFinishRequest();
                    }
                });

        mWeekSchoolSubscription = mNetService.getWeekSchoolScore(schoolParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<RankingResponse>>() {
                    @Override
                    public void call(List<RankingResponse> rankingResponses) {
                        onRankingResponse(rankingResponses, false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Week school error!");
                        onRankingResponse(Collections.<RankingResponse>emptyList(), false);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        onFinishRequest();
                    }
                });
    }

    /**
     * Rows go to whichever fragment the pager last created or restored for that page. If none
     * exists yet, they are dropped.
     */
    private void onRankingResponse(List<RankingResponse> rankingResponses, boolean isGroup) {

        // transformRankingScore also overwrites each response's rating score in place before the
        // rows are built.
        List<RowRankingVM> list = transformRankingScore(rankingResponses);
        if (isGroup) {
            if (mGroupRankingProvider != null) {
                mGroupRankingProvider.onNewGroupRankings(list);
            }
        } else {
            if (mSchoolRankingProvider != null) {
                mSchoolRankingProvider.onNewSchoolRankings(list);
            }
        }

    }

    /**
     * Example: a response with score "1,234" has its rating score set to 1234.0, and then it
     * becomes one RowRankingVM. The output keeps the order of the input.
     */
    public List<RowRankingVM> transformRankingScore(List<RankingResponse> rankingResponses) {
        List<RowRankingVM> toReturn = new ArrayList<>();
        for (RankingResponse rankingResponse : rankingResponses) {
            rankingResponse.setRatingScore(transformScore(rankingResponse.getScore()));
            toReturn.add(RowRankingVM.from(rankingResponse));
        }
        return toReturn;
    }

    private float transformScore(String score) {
        // Removes every run of non-digit characters, then parses what is left. "1,234 pts" gives
        // 1234, "-5" gives 5 and "12.5" gives 125. A score with no digits, or one longer than int
        // range, makes parseInt throw NumberFormatException.
        return Integer.parseInt(score.replaceAll("\\D+", ""));
    }

    private void onFinishRequest() {
        setProgressVisibility(View.GONE);
    }

    public void onArrowClicked(View arrow) {
        // Any view other than the left arrow counts as the right arrow.
        boolean isLeftArrow = arrow.getId() == R.id.left_arrow;
        int offset = isLeftArrow ? -1 : 1;

        if (mCurrentTab == TAB_WEEK) {
            // The left arrow shows only on the current week and the right one only on the week
            // before it (see performArrows). The week before week 1 is the last week of the
            // previous year.
            Calendar previousWeek = Calendar.getInstance();
            previousWeek.set(Calendar.WEEK_OF_YEAR, CURRENT_WEEK);
            previousWeek.add(Calendar.WEEK_OF_YEAR, -1);
            // Example: with CURRENT_WEEK at 10, the left arrow gives week 9. The right arrow
            // always returns to CURRENT_WEEK; it does not step forward from mWeekOfYear.
            mWeekOfYear = isLeftArrow ? previousWeek.get(Calendar.WEEK_OF_YEAR) : CURRENT_WEEK;
            //GA week
            sendGAWeek(mWeekOfYear == CURRENT_WEEK ? FbAnalytics.ACTION_CURRENT_WEEK : FbAnalytics.ACTION_PREVIOUS_WEEK);
        } else if (mCurrentTab == TAB_TERM) {
            // Moves one term either way. The arrows show only where the new term stays within the
            // validated terms, so the index below stays in range. Example: from term 2, the right
            // arrow gives term 3 and reads index 2.
            mTerm += offset;
            //Send GA term
            sendGATerm(String.valueOf(mValidatedTerms.get(mTerm - 1).getOrdinal()));
        }
        // The reload uses the new week or term, and the arrows and text are then redrawn from the
        // same values.
        reloadData();
        updateWeekTermView();
    }

    private void sendGAWeek(String week) {
        mFbAnalytics.send(week);
    }

    private void sendGATerm(String termOrdinal) {
        mFbAnalytics.send(FbAnalytics.ACTION_TERM, termOrdinal);
    }

    private void reloadData() {
        setProgressVisibility(View.VISIBLE);
        // Requests still in flight are for an earlier week, term or tab: cancelled, their late
        // answers can't overwrite the rankings asked for now.
        for (Subscription subscription : new Subscription[]{mWeekGroupSubscription, mWeekSchoolSubscription, mTermGroupSubscription, mTermSchoolSubscription}) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
        }
        // Example: on the week tab, with academy 7, group 12 and week 10, the school map is
        // {school=7, weekOfYear=10} and the group map is {group=12, weekOfYear=10}. On the term
        // tab, the term key replaces weekOfYear.
        Map<String, Integer> groupParams = new HashMap<>();
        Map<String, Integer> schoolParams = new HashMap<>();
        schoolParams.put("school", mAcademyId);
        groupParams.put("group", mGroupId);

        if (mCurrentTab == TAB_WEEK) {
            groupParams.put("weekOfYear", mWeekOfYear);
            schoolParams.put("weekOfYear", mWeekOfYear);
            reloadWeek(groupParams, schoolParams);
        } else if (mCurrentTab == TAB_TERM) {

            groupParams.put("term", mTerm);
            schoolParams.put("term", mTerm);
            reloadTerm(groupParams, schoolParams);
        }
    }

    /**
     * Releases the exercise manager, cancels any rankings requests still tracked and lets go of
     * the page fragments.
     */
    public void onDestroy() {
        mExerciseManager.release();
        mSchoolRankingProvider = null;
        mGroupRankingProvider = null;
        // After unsubscribing, each field is set to null so the subscription is no longer held.
        // Fields that were never set are skipped.
        if (mWeekSchoolSubscription != null) {
            mWeekSchoolSubscription.unsubscribe();
            mWeekSchoolSubscription = null;
        }
        if (mWeekGroupSubscription != null) {
            mWeekGroupSubscription.unsubscribe();
            mWeekGroupSubscription = null;
        }

        if (mTermGroupSubscription != null) {
            mTermGroupSubscription.unsubscribe();
            mTermGroupSubscription = null;
        }

        if (mTermSchoolSubscription != null) {
            mTermSchoolSubscription.unsubscribe();
            mTermSchoolSubscription = null;
        }
    }

    public void setProgressVisibility(int progressVisibility) {
        // Notifies only on a real change, so repeated reloads while loading send one notification.
        if (progressVisibility != mProgressVisibility) {
            mProgressVisibility = progressVisibility;
            notifyPropertyChanged(17);
        }
    }

    public int getColorTerm() {
        return mColorTerm;
    }

    @Bindable
    public int getProgressVisibility() {
        return mProgressVisibility;
    }

    /**
     * Receives group rows. GroupRankingsFragment implements it, since the pager adapter stores
     * that fragment in a field of this type.
     */
    public interface GroupRankingProvider {
        void onNewGroupRankings(List<RowRankingVM> rowRankingVMs);
    }

    /**
     * Receives school rows. SchoolRankingsFragment implements it, since the pager adapter stores
     * that fragment in a field of this type.
     */
    public interface SchoolRankingProvider {
        void onNewSchoolRankings(List<RowRankingVM> rowRankingVMs);
    }

    /**
     * Two pages: position 0 is school, any other position is group. instantiateItem registers the
     * static providers for pages getItem creates and for pages restored from saved state (screen
     * rotation, process restore), which don't pass through getItem.
     */
    public static class RankingsPagerAdapter extends FragmentStatePagerAdapter {

        private static final int TABS_SIZE = 2;

        public RankingsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                SchoolRankingsFragment fragment = SchoolRankingsFragment.newInstance();
                mSchoolRankingProvider = fragment;
                return fragment;
            } else {
                GroupRankingsFragment fragment = GroupRankingsFragment.newInstance();
                mGroupRankingProvider = fragment;
                return fragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment already held for this position, or the one
            // restored for it, and calls getItem only when neither exists. Both kinds are stored
            // as providers here.
            Object fragment = super.instantiateItem(container, position);
            if (position == 0) {
                mSchoolRankingProvider = (SchoolRankingProvider) fragment;
            } else {
                mGroupRankingProvider = (GroupRankingProvider) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TABS_SIZE;
        }
    }
}
