/*
 * Runs an ordering exercise: the choices appear as full-width rows that the user reorders by
 * dragging, and validation checks the resulting order of choice ids. A custom adapter both feeds
 * the list and applies drag moves to its backing list, which validation then reads directly. After
 * a wrong answer the correct and incorrect marks are cleared again once the delayer's default
 * delay has passed.
 */
package com.belvotia.teenstweens.viewmodel;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.adapters.BindingArrayListAdapter;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.DragAndDropTouchHelper;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.data.ItemTouchCallback;
import com.belvotia.teenstweens.util.Delayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExeDragNDropVM extends BaseMultiChoiceVM {

    private DragNDropAdapter mDragNDropAdapter;

    private final Delayer mDelayer;

    public ExeDragNDropVM(Exercise exercise, ActivityComponent activityComponent) {
        super(exercise, activityComponent);
        mDelayer = App.globals(activityComponent.getContext()).getDelayer();
        setChoiceViewType(ChoiceVM.ChoiceViewType.SINGLE);
    }

    @Override
    protected void onNewExerciseQuery() {

    }

    @Override
    protected void onChoiceClickedArrived(ChoiceVM choice) {

    }

    @Override
    protected void onValidateClickedArrived() {
        // getData returns the adapter's backing list itself, so this reads exactly the order left
        // by the latest drag.
        List<ChoiceVM> choices = mDragNDropAdapter.getData();
        List<String> idsOrdered = new ArrayList<>();
        for (ChoiceVM item : choices) {
            idsOrdered.add(item.getChoiceId());
        }
        // The error is counted before the result is shown.
        boolean isValidate = mValidator.validateOrdered(getCurrentQuery(), idsOrdered.toArray(new String[0]));
        if (!isValidate) {
            addError();
        }
        showDialogFromValidationResult(isValidate);
    }

    @Override
    public BindingArrayListAdapter<ChoiceVM> newAdapterInstance() {
        if (mDragNDropAdapter == null) {
            mDragNDropAdapter = new DragNDropAdapter();
        }
        return mDragNDropAdapter;
    }

    /**
     * Connects drag gestures on the given list to the adapter's onItemMove through the
     * drag-and-drop callback.
     */
    public void setItemTouchHelperToRecycler(RecyclerView recyclerView) {
        DragAndDropTouchHelper callback = new DragAndDropTouchHelper(mDragNDropAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onAnswersCorrect(List<String> answers) {
        // Every row ends up marked either correct or incorrect, and all selection is cleared.
        for (ChoiceVM item : getAdapter().getItems()) {
            item.setSelected(false);
            if (answers.contains(item.getChoiceId())) {
                item.setCorrect(true);
            } else {
                item.setIncorrect(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDelayer.clearCallback();
    }

    @Override
    protected void onResultDialogDismissed(boolean correct) {
        super.onResultDialogDismissed(correct);
        // Only a wrong answer has its marks cleared later, leaving the list ready for another
        // attempt.
        if (!correct) {
            mDelayer.defaultDelay(new Delayer.DelayCallback() {
                @Override
                public void afterDelay() {
                    clearChoicesStates();
                }
            });
        }
    }

    private void clearChoicesStates() {
        for (ChoiceVM item : getAdapter().getItems()) {
            item.setCorrect(false);
            item.setIncorrect(false);
        }
    }

    private static class DragNDropAdapter extends BindingArrayListAdapter<ChoiceVM> implements ItemTouchCallback {
        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemDismiss(int position) {

        }

        public List<ChoiceVM> getData() {
            return mData;
        }
    }
}
