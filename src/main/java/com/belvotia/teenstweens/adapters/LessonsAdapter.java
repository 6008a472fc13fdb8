/*
 * Builds the rows of a RecyclerView from a term: one header row per story, then one row per lesson
 * of each unlocked story. Each row is a view model whose layout id also serves as its item type.
 * setTerm rebuilds everything: it unregisters the Realm listeners of the old lesson rows, fills
 * mModels, mLessons and mLessonsIdxMap together, then notifies the adapter. A shared binder puts
 * each model into its row's binding, and a lesson row's loadLesson calls back into the adapter.
 */
package com.belvotia.teenstweens.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.inqbarna.adapters.BindingAdapter;
import com.inqbarna.adapters.ItemBinder;
import com.inqbarna.adapters.TypeMarker;
import com.inqbarna.adapters.VariableBinding;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.activities.PlayActivity;
import com.belvotia.teenstweens.data.ExerciseManager;
import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Story;
import com.belvotia.teenstweens.data.Term;
import com.belvotia.teenstweens.handlers.HomeHandler;

import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonsAdapter extends BindingAdapter {
    private static final boolean FAKE_UNLOCKED_ALL = false;
    /**
     * Row model contract: the layout id returned as item type selects the row layout, plus a hook
     * to recompute cached values.
     */
    public interface TypedModel extends TypeMarker {
        void updateStaticComputations();
    }

    /**
     * Story header row; its lock state reuses the lesson header's state arrays, so both layouts
     * read the same drawable attributes.
     */
    public static class StoryHeaderVM extends BaseObservable implements TypedModel {

        private Story mStory;

        public StoryHeaderVM(Story story) {
            mStory = story;
        }

        /**
         * Read when the binding refreshes, so it follows the story's current lock flag rather than
         * a cached one.
         */
        @Bindable
        public int[] getState() {
            return mStory.isLocked() ? LessonHeaderVM.STATE_LOCKED : LessonHeaderVM.STATE_UNLOCKED;
        }

        public String getName() {
            return mStory.getName();
        }

        @Override
        public void updateStaticComputations() {

        }

        @Override
        public int getItemType() {
            return R.layout.story_header;
        }
    }

    /**
     * Lesson row that caches name, summary and rating when built, while lock state is read live
     * from the Realm lesson.
     */
    public static class LessonHeaderVM extends BaseObservable implements TypedModel {

        /**
         * Single-element state sets for ImageView.setImageState; getState hands out these same
         * instances.
         */
        public static final int[] STATE_UNLOCKED = {R.attr.state_unlocked};
        public static final int[] STATE_LOCKED = {R.attr.state_locked};
        public static final int[] STATE_EXPANDED = {R.attr.state_expanded};
        public static final int[] STATE_COLLAPSED = {R.attr.state_closed};

        private String mName;
        private final Context mContext;
        private final String mDescription;
        private final boolean mIsLast;
        private float mRating;
        private final Lesson mLesson;
        private final LessonsAdapter mAdapter;
        /**
         * Registered on the lesson in the constructor; the same instance must be passed to
         * removeChangeListener later.
         */
        private final RealmChangeListener<? extends RealmModel> mLessonChangeListener = new RealmChangeListener<RealmModel>() {
            @Override
            public void onChange(RealmModel model) {
            }
        };
        private boolean mWasLocked;

        /**
         * Name and summary are captured once here, so later edits to the lesson do not show until
         * the row is rebuilt.
         */
        public LessonHeaderVM(Context context, Lesson model, LessonsAdapter adapter, boolean last) {
            mLesson = model;
            mAdapter = adapter;
            mWasLocked = model.getLocked();
            mLesson.addChangeListener(mLessonChangeListener);
            mName = model.getName();
            mDescription = model.getSummary();
            mIsLast = last;
            mContext = context;
            updateStaticComputations();
        }

        @Override
        public void updateStaticComputations() {
            mRating = mLesson.computeRatings();
        }

        @Bindable
        public int[] getState() {
            return mLesson.getLocked() ? STATE_LOCKED : STATE_UNLOCKED;
        }

        /**
         * INVISIBLE rather than GONE, so the last lesson of a story keeps its divider space
         * without drawing it.
         */
        @Bindable
        public int getDividerVisibility() {
            return mIsLast ? View.INVISIBLE : View.VISIBLE;
        }

        /**
         * Unlocked lessons open the story's front cover when the story allows it, otherwise they
         * go straight to PlayActivity. Locked ones only show the complete-exercise alert.
         */
        public void loadLesson() {
            // getState returns the shared constant arrays themselves, so comparing by identity
            // tells the unlocked case.
            if (getState() == STATE_UNLOCKED) {
                if (mLesson.getStory().canShowCover()) {
                    mAdapter.mHomeHandler.showFrontCover(mLesson);
                } else {
                    mAdapter.startPlayActivity(mLesson);
                }
            } else {
                mAdapter.mHomeHandler.displayAlert(R.string._complete_exercise2_alert_title, R.string._complete_exercise2_alert_message);
            }
        }

        public String getName() {
            return mName;
        }

        /**
         * Null or empty summaries display as "-".
         */
        public String getDescription() {
            if (TextUtils.isEmpty(mDescription))
                return "-";
            else
                return mDescription;
        }

        @Override
        public int getItemType() {
            return R.layout.lesson_header;
        }

        public float getRating() {
            return mRating;
        }

        /**
         * Must run before the row is dropped; clearModels calls it for every lesson row.
         */
        public void unregisterChangeListener() {
            mLesson.removeChangeListener(mLessonChangeListener);
        }
    }



    public static final int NO_VALUE = -1;
    private String mTermId;
    private final HomeHandler mHomeHandler;
    private final ExerciseManager mExerciseManager;
    private Context mContext;
    private FragmentManager mFragmentManager;
    private List<Lesson> mLessons;
    private List<TypedModel> mModels;
    /**
     * Adapter position of each lesson row, filled as rows are appended.
     */
    private Map<Lesson, Integer> mLessonsIdxMap;
    private int mStoriesSize;
    private final ItemBinder mLocalBinder = new ItemBinder() {
        @Override
        public void bindVariables(VariableBinding binding, int position, TypeMarker data) {
            // 15 is the generated binding variable id of the item model
            binding.bindValue(15, data);
        }
    };
    private int mCurrentExpandedLessonIdx = NO_VALUE;
    private RecyclerView mRecyclerView;
    /**
     * Adapter positions that are expanded; the initial 64 is only a size hint, and the set grows
     * as needed.
     */
    private BitSet mExpanded;

    public LessonsAdapter(Context context, HomeHandler homeHandler,
                          ExerciseManager exerciseManager, FragmentManager fragmentManager,
                          Bundle args) {
        mContext = context;
        mHomeHandler = homeHandler;
        mExerciseManager = exerciseManager;
        mFragmentManager = fragmentManager;
        mLessons = new ArrayList<>();
        mModels = new ArrayList<>();
        mExpanded = new BitSet(64);
        setItemBinder(mLocalBinder);
    }

    /**
     * A term without an id is ignored, and the previous rows stay as they were.
     */
    public void setTerm (Term term) {

        String termId = term.getId();
        if (termId == null) return;

        mTermId = termId;

        mLessons.clear();
        mExpanded.clear();
        // Unregisters listeners before the models are discarded.
        clearModels();

        RealmList<Story> stories = term.getStories();
        int size = stories.size();
        mLessonsIdxMap = new HashMap<>();

        for (int i = 0; i < size; i++) {
            Story story = stories.get(i);
            mModels.add(new StoryHeaderVM(story));

            // Locked stories contribute only their header row.
            if (!story.isLocked()) addLessons(story.getLessons(), i);
        }

        mCurrentExpandedLessonIdx = NO_VALUE;

        notifyDataSetChanged();
    }

    /**
     * Appends one row per lesson and returns how many of them are unlocked; the last lesson of the
     * list gets the flag that hides its divider.
     */
    private int addLessons(List<Lesson> list, int storyIdx) {

        mLessons.addAll(list);
        int unlocked = 0;

        for (int i = 0, size = list.size(); i < size; i++) {
            Lesson lesson = list.get(i);
            mModels.add(new LessonHeaderVM(mContext, lesson, this, i + 1 == size));
            // The row's position is the story headers so far (storyIdx + 1) plus the lessons
            // already mapped. Example: story 0 has two lessons, at positions 1 and 2; story 1's
            // header is at 3, and its first lesson maps to 1 + 2 + 1 = 4.
            mLessonsIdxMap.put(lesson, storyIdx + mLessonsIdxMap.size() + 1);
            if (!lesson.getLocked()) ++unlocked;
        }

        return unlocked;
    }

    private void clearModels() {
        for (TypedModel typedModel : mModels) {
            if (typedModel instanceof LessonHeaderVM) {
                ((LessonHeaderVM)typedModel).unregisterChangeListener();
            }
        }

        mModels.clear();
    }


    @Override
    public TypeMarker getDataAt(int position) {
        return mModels.get(position);
    }

    private int getLessonAdapterIdx(Lesson lesson) {
        return mLessonsIdxMap.get(lesson);
    }

    /**
     * Linear search by id, so a different Lesson instance with the same id still matches; returns
     * NO_VALUE when none does.
     */
    private int getLessonIdx(Lesson lesson) {
        for (int i = 0, size = mLessons.size(); i < size; i++) {
            if (mLessons.get(i).getId().equals(lesson.getId())) return i;
        }

        return NO_VALUE;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * notifyChange invalidates every bindable property, so bound views re-read getState and the
     * other getters.
     */
    private void markObservableAsChanged(int position) {
        TypedModel vm = mModels.get(position);
        if (vm instanceof BaseObservable) {
            ((BaseObservable) vm).notifyChange();
        }
    }

    /**
     * Adds the number of expanded positions strictly below adapterIdx. Example: bits 1 and 4 set
     * and adapterIdx 5 give 5 + 2 = 7. The loop ends when nextSetBit returns -1 (equal to
     * NO_VALUE) or reaches adapterIdx.
     */
    private int lessonExpandedIdx(int adapterIdx) {
        int expandedBelow = 0;
        int index = -1;

        while ((index = mExpanded.nextSetBit(index + 1)) != NO_VALUE && index < adapterIdx) {
            ++expandedBelow;
        }

        return adapterIdx + expandedBelow;
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    public void startPlayActivity(Lesson lesson) {
        Intent intent = PlayActivity.newInstance(mContext, lesson.getId());
        mContext.startActivity(intent);
    }
}
