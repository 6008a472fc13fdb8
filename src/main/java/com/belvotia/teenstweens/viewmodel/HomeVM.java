/*
 * Holds the home screen state: it merges the user's server results into local exercise data, loads
 * the terms, computes overall progress and chooses which term the lessons list shows. On a fresh
 * start performMyResults runs first, and each of its outcomes ends in queryForSeason. After a
 * state restore, queryForSeason runs directly. Every terms emission goes through setTerms and then
 * a forced selectTerm. Selecting a term that is not validated asks HomeHandler to unlock it and
 * locks later selections onto that index until onStart clears it. A completed term can trigger the
 * new-term dialog, whose buttons come back through onLeftButton and onRightButton.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.BuildConfig;
import com.belvotia.teenstweens.adapters.LessonsAdapter;
import com.belvotia.teenstweens.api.MyResults;
import com.belvotia.teenstweens.audioplayer.ActivityLifeCycle;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.Achievement;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Stats;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.fragments.KusDialogFragment;
import com.belvotia.teenstweens.handlers.HomeHandler;
import com.belvotia.teenstweens.util.Delayer;
import com.belvotia.teenstweens.util.FbAnalytics;
import com.belvotia.teenstweens.util.UIUtils;

import io.realm.RealmResults;

import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;

import timber.log.Timber;

public class HomeVM extends BaseObservable implements RecyclerAdapterProvider, ActivityLifeCycle,
        KusDialogFragment.KusDialogListener{

    /**
     * Sentinel for "no term" in mSelectedTermIdx and mLockedTermIdx; getSelectedTermIdx also
     * returns it when no flag is set.
     */
    private static final int NO_VALUE = -1;
    /**
     * Only read in the error log of queryForSeason; getAllTerms is called without any season id.
     */
    private static final String DEFAULT_SEASON_ID = "S1"; // We will load season 1 by default

    private final Context mContext;
    private ExerciseManager mExerciseManager;
    private LessonsAdapter mLessonsAdapter;
    private final UserPreferences mUserPreferences;
    /**
     * One flag per term; updateSelectedTerm leaves exactly one true. With a fixed length of 3,
     * term indexes above 2 are out of range.
     */
    private boolean[] mSelectedTerm;
    private int mOverallProgress; // range: 0 - 100, int
    private int mNumTerms;
    private Subscription mSeasonSubscription;
    private final FbAnalytics mFbAnalytics;
    private FragmentManager mFragmentManager;
    private Subscription mMyResultsSubscription;
    private Subscription mUpdateResultsSubscription;
    /**
     * Set once, on the first terms load, to the last validated term; later loads replace it with
     * the currently flagged index.
     */
    private int mSelectedTermIdx = NO_VALUE;
    private HomeHandler mHomeHandler;
    /**
     * Set when the delayed new-term dialog could not be committed, so that onStart shows it
     * instead.
     */
    private boolean mShowDialogNewTerm;
    /**
     * Index of a non-validated term the user tried to open; together with changeTermValidated it
     * redirects later selections to this index.
     */
    private int mLockedTermIdx = NO_VALUE;
    private String mAvatarPath;
    private boolean changeTermValidated = false;
    private List<Term> mTerms;

    /**
     * Reacts only to the avatar key and ignores an empty path, so a cleared preference never
     * blanks the bound avatar.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener mPreferenceChange = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equals(UserPreferences.AVATAR_PATH)) {
                String avatarPath = sharedPreferences.getString(UserPreferences.AVATAR_PATH, "");
                if (!avatarPath.equals("")) {
                    setAvatarPath(avatarPath);
                }
            }
        }
    };

    public HomeVM(ActivityComponent component, HomeHandler homeHandler, Bundle savedInstanceState,
                  FragmentManager fragmentManager) {

        mContext = component.getContext();
        mFbAnalytics = App.globals(mContext).getGATracker();
        mFragmentManager = fragmentManager;

        mExerciseManager = new ExerciseManager(mContext);
        mLessonsAdapter = new LessonsAdapter(mContext, homeHandler, mExerciseManager, mFragmentManager,
                savedInstanceState);
        this.mHomeHandler = homeHandler;
        mSelectedTerm = new boolean[3];
        mUserPreferences = App.globals(mContext).getUserPreferences();
        // Registered for the view model's whole life; onDestroy unregisters the same listener
        // instance.
        mUserPreferences.registerListener(mPreferenceChange);
        mAvatarPath = mUserPreferences.getUserAvatarPath();

        // Reset before any load, so the UI shows zero progress and no selected term until terms
        // arrive.
        restoreDefaults();
        // A fresh start pulls server progress before reading terms; a recreated screen reads only
        // the local terms.
        if (savedInstanceState == null) {
            performMyResults();
        } else {
            queryForSeason();
        }
    }

    /**
     * Pulls the user's results from the server and saves them locally before loading the terms.
     */
    public void performMyResults() {
        // The result list is handled on the main thread. Each path, including both error handlers,
        // ends in queryForSeason, so the terms load even when the network or the merge fails.
        mMyResultsSubscription = App.globals(mContext).getNetService().getMyResults()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MyResults>>() {
                    @Override
                    public void call(List<MyResults> myResults) {
                        // Progress is merged only when the server returned entries and the build
                        // flag does not discard it; otherwise the local terms load unchanged.
                        if (myResults.size() > 0 && !BuildConfig.DISCARD_PROGRESS) {
                            mUpdateResultsSubscription =
                                    mExerciseManager.updateExerciseWithResult(myResults)
                                            .doOnCompleted(new Action0() {
                                                @Override
                                                public void call() {
                                                    Timber.d("Progress from server has been " +
                                                            "saved properly");
                                                    // Unlock achievements by unlocking progress
                                                    Achievement
                                                            .unlockAvailableAsync(mContext, 1);
                                                    // Queried only after the merge completes, so the
                                                    // stats computed in setTerms already include the
                                                    // server progress.
                                                    queryForSeason();
                                                }
                                            })
                                            .subscribe(Actions.empty(), new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable throwable) {
                                                    // A failed merge still loads the local terms.
                                                    Timber.e(throwable, "Error saving progress");
                                                    queryForSeason();
                                                }
                                            });
                        } else {
                            Timber.d("No progress on server");
                            queryForSeason();
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network failure still loads whatever progress is stored locally.
                        queryForSeason();
                        Timber.e(throwable, "Error updating exercise");
                    }
                });
    }

    /**
     * Each emission of getAllTerms goes to setTerms. Completion cancels all three subscriptions
     * through endSubscription.
     */
    private void queryForSeason() {
        mSeasonSubscription = mExerciseManager.getAllTerms()
                .subscribe(new Action1<RealmResults<Term>>() {
                               @Override
                               public void call(RealmResults<Term> terms) {
                                   setTerms(terms);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Timber.e(throwable, "Error loading season with id: %s",
                                        DEFAULT_SEASON_ID);
                            }
                        }, new Action0() {
                            @Override
                            public void call() {
                                endSubscription();
                            }
                        });
    }

    /**
     * Each subscription is cancelled and nulled, so a repeated call (on completion and again in
     * onDestroy) has no further effect.
     */
    private void endSubscription() {
        if (mMyResultsSubscription != null) {
            mMyResultsSubscription.unsubscribe();
            mMyResultsSubscription = null;
        }
        if (mUpdateResultsSubscription != null) {
            mUpdateResultsSubscription.unsubscribe();
            mUpdateResultsSubscription = null;
        }
        if (mSeasonSubscription != null) {
            mSeasonSubscription.unsubscribe();
            mSeasonSubscription = null;
        }
    }

    @Override
    public RecyclerView.Adapter provideAdapter() {
        return mLessonsAdapter;
    }

    private void askForUnlockNewTerm() {
        // Offers the next term only while the app-wide flag is set. The last lesson of the
        // selected term must be completed, the term must not be index 2, and the next term must
        // exist and not be validated. Example: selected index 0 with its last lesson completed and
        // term 1 not validated shows the dialog after the default delay.
        if (App.askForNewTerm) {
            int idx = getSelectedTermIdx();
            List<Lesson> lessons = mTerms.get(idx).getLessons();
            boolean termCompleted =
                    lessons.get(lessons.size() - 1).isCompleted();
            if (termCompleted && idx != 2) { // The completed term is not the last one
                ++idx; // The next term is the one not active (if exists)
                if (idx < mTerms.size() && !mTerms.get(idx).getValidated()) {
                    // Cleared before the delay, so another selection in the meantime cannot queue
                    // a second dialog.
                    App.askForNewTerm = false;
                    App.globals(mContext).getDelayer()
                            .defaultDelay(new Delayer.DelayCallback() {
                                @Override
                                public void afterDelay() {
                                    try {
                                        showDialogNewTerm();
                                    } catch (IllegalStateException e) {
                                        mShowDialogNewTerm = true;
                                    }
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onStart() {
        // A deferred dialog takes priority. Otherwise the locked-term redirect from an earlier
        // unlock request is dropped, and clicks select freely again.
        if (mShowDialogNewTerm) {
            showDialogNewTerm();
            mShowDialogNewTerm = false;
        } else {
            changeTermValidated = false;
            mLockedTermIdx = NO_VALUE;
        }
    }

    private void showDialogNewTerm() {
        KusDialogFragment fragment = KusDialogFragment.newInstance(KusDialogFragment
                .Type.NEW_TERM);
        // This view model receives the dialog's buttons in onLeftButton and onRightButton.
        fragment.setListener(this);
        fragment.show(mFragmentManager, "dialogNewTerm");
    }

    @Override
    public void onStop() {
        // Not used in this case
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Not used in this case
    }

    @Override
    public void onDestroy() {
        // The listener, the exercise manager and any pending loads are all released here, so no
        // callback reaches a destroyed screen.
        mUserPreferences.unregisterListener(mPreferenceChange);
        mExerciseManager.release();
        endSubscription();
    }

    /**
     * To be able to show / hide panels on the xml
     */
    @Bindable
    public boolean[] getSelectedTerm() {
        // Returns the live array, so the layout reads the flags that updateSelectedTerm writes.
        return mSelectedTerm;
    }

    /**
     * Notifies which term was selected to select it
     *
     * @param position : Index for the term clicked
     */
    public void onTermClicked(int position) {
        // Clicks before terms load, or past the end of the list, are ignored. The press is
        // reported before selectTerm, even when it reselects the current term.
        if (mTerms != null) {
            if (position >= mTerms.size()) return;
            sendGATermClicked(mTerms.get(position).getOrdinal(), false);
            selectTerm(position, false);
        }
    }

    /**
     * Acts only when the position differs from the flagged term, or when force is true, as on
     * every terms load. NO_VALUE means no term is validated, so the handler gets an unlock request
     * with null. A pending locked index overrides the requested position. A non-validated term
     * becomes an unlock request. A validated one is shown in the adapter, flagged, and may trigger
     * the new-term offer.
     */
    private void selectTerm(int position, boolean force) {
        int currentSelectedTerm = getSelectedTermIdx();
        // We only will do something if the new selected term is different from the current one
        if (position != currentSelectedTerm || force) {
            if (position == NO_VALUE) {
                mHomeHandler.onTermUnlockRequested(null);
                return;
            }
            if (changeTermValidated)
                position = mLockedTermIdx;

            Term termSelected = mTerms.get(position);

            if (!termSelected.getValidated()) {
                changeTermValidated = true;
                mLockedTermIdx = position;
                mHomeHandler.onTermUnlockRequested(termSelected);
            } else {
                // If we got here, it means that the selected term is different and we have
                // already validated that it is validated
                mLessonsAdapter.setTerm(termSelected);

                // Example: the first load has no flagged term, so currentSelectedTerm is NO_VALUE
                // and no change event is sent.
                if (currentSelectedTerm != NO_VALUE && !force) { // Only report it if no force
                    // because it is
                    // the first time
                    sendGATermClicked(termSelected.getOrdinal(), true);
                }
                updateSelectedTerm(position);
                askForUnlockNewTerm();
            }
        }
    }

    /**
     * Also writes the app-wide App.selectedTermIdx, which getBackground reads, before notifying
     * the bound properties.
     */
    private void updateSelectedTerm(int position) {
        // The term is different and can be unlocked, so we update our props
        Arrays.fill(mSelectedTerm, false);
        mSelectedTerm[position] = true;
        App.selectedTermIdx = position;
        notifyPropertyChanged(42);
        notifyPropertyChanged(32);
    }

    private void sendGATermClicked(int ordinal, boolean changedTerm) {
        mFbAnalytics.send(changedTerm ? FbAnalytics.ACTION_TERM_CHANGED
                : FbAnalytics.ACTION_TERM_PRESSED, String.valueOf(ordinal));
    }

    private int getSelectedTermIdx() {
        // Returns the first flagged index, or NO_VALUE when none is flagged, as after
        // restoreDefaults.
        for (int i = 0; i < mSelectedTerm.length; ++i) {
            if (mSelectedTerm[i])
                return i;
        }
        return NO_VALUE;
    }

    /**
     * Runs on each terms emission. Progress comes from the stats fraction times 100, truncated:
     * 0.456 becomes 45. The selection is then re-applied with force, so a changed term list
     * refreshes the adapter even when the index stays the same.
     */
    public void setTerms(List<Term> terms) {
        mTerms = terms;

        if (terms != null && terms.size() > 0) {
            Stats stats = mExerciseManager.computeStats(terms);
            mNumTerms = stats.getNumTerms();
            setOverallProgress((int) (stats.getOverallProgress() * 100f));

            if (NO_VALUE == mSelectedTermIdx) {
                // Example: validated flags [true, true, false] give 1; no validated term gives
                // NO_VALUE, which selectTerm turns into a null unlock request.
                mSelectedTermIdx = getLastTermUnlockedIndex(terms);
            } else {
                mSelectedTermIdx = getSelectedTermIdx();
            }
            selectTerm(mSelectedTermIdx, true);

        } else {
            // A null or empty list clears the flags and progress but keeps mSelectedTermIdx and
            // mTerms as set above.
            restoreDefaults();
        }
    }

    @Bindable
    public Drawable getBackground() {
        // Uses the app-wide index rather than this object's flags, so the background follows the
        // last term any view model selected.
        return UIUtils.getBackgroundTerm(mContext, App.selectedTermIdx);
    }

    /**
     * Keeps overwriting the index, so it returns the last validated term, not the first: [true,
     * false, true] gives 2.
     */
    private int getLastTermUnlockedIndex(List<Term> terms) {
        int index = NO_VALUE;
        for (int i = 0; i < terms.size(); ++i) {
            if (terms.get(i).getValidated()) {
                index = i;
            }
        }
        return index;
    }

    private void restoreDefaults() {
        Arrays.fill(mSelectedTerm, false);
        setOverallProgress(0);
        mNumTerms = 0;
    }

    @Bindable
    public int getOverallProgress() {
        return mOverallProgress;
    }

    public void setOverallProgress(int progress) {
        // Notifies only on a real change, so repeated loads with equal progress do not rebind.
        if (mOverallProgress != progress) {
            mOverallProgress = progress;
            notifyPropertyChanged(40);
        }
    }

    public void audioPlayCompletedFor(String lessonTopicId) {
        // Subscribed without handlers, and the subscription is not kept, so onDestroy does not
        // cancel it.
        mExerciseManager.completePlayAndUnlockNext(lessonTopicId).subscribe();
    }

    @Bindable
    public String getAvatarPath() {return mAvatarPath;}

    public void setAvatarPath(String avatarPath) {
        // Notifies only when the path actually changes.
        if (!mAvatarPath.equals(avatarPath)) {
            mAvatarPath = avatarPath;
            notifyPropertyChanged(58);
        }
    }

    @Override
    public void onLeftButton() {
        // Declining the dialog only records a negative analytics event; the current term stays
        // selected.
        sendGAUnlockNextTerm(false);
    }

    private void sendGAUnlockNextTerm(boolean unlock) {
        mFbAnalytics.send(FbAnalytics.ACTION_UNLOCK_NEXT_TERM, null,
                unlock? FbAnalytics.POSITIVE_VALUE : FbAnalytics.NEGATIVE_VALUE);
    }

    @Override
    public void onRightButton() {
        // Accepting moves to the next index; since that term is not validated, selectTerm normally
        // turns it into an unlock request through HomeHandler.
        sendGAUnlockNextTerm(true);
        selectTerm(getSelectedTermIdx() + 1, false);
    }

    public void onFrontCoverFinished(Lesson lesson) {
        // Called after a lesson's front cover has finished, to start playing that lesson through
        // the adapter.
        mLessonsAdapter.startPlayActivity(lesson);
    }
}
