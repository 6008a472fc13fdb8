/*
 * Builds one spin wheel per expected answer and checks the picked values in wheel order.
 * setupLayoutContent splits the query's choices into equal consecutive slices, one per wheel, and
 * shuffles each slice for display. It keeps mCurrentChoices holding, at index i, the choice id
 * currently shown by wheel i. onNewExerciseQuery clears that list, records the answer count and
 * notifies bindings, and the validate action passes the list to the validator.
 */
package com.belvotia.teenstweens.viewmodel;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.ui.SpinWheelPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExeSpinOptionVM extends BaseMultiChoiceVM {

    /**
     * One selected choice id per wheel, indexed by the wheel's tag; filled at setup with each
     * wheel's starting value and updated by the wheel listeners.
     */
    private List<String> mCurrentChoices;
    private int mAnswersSize;

    public ExeSpinOptionVM(Exercise exercise, ActivityComponent comp) {
        super(exercise, comp);
        setChoiceViewType(ChoiceVM.ChoiceViewType.MULTI);
        mCurrentChoices = new ArrayList<>();
    }

    @Override
    protected void onChoiceClickedArrived(ChoiceVM clickedData) {

    }

    @Override
    protected void onValidateClickedArrived(){
        // Ids are passed in wheel order, left to right.
        final boolean validate = mValidator.validate(getCurrentQuery(), mCurrentChoices.toArray(new String[]{}));
        showDialogFromValidationResult(validate);
        if (!validate){
            addError();
        }
    }

    @Override
    protected boolean shuffle() {
        return false;
    }

    @Override
    protected void onNewExerciseQuery() {
        mCurrentChoices.clear();
        mAnswersSize = getCurrentQuery().getAnswers().size();
        notifyChange();
    }

    public static void setupLayoutContent(final LinearLayout linearLayout, final ExeSpinOptionVM model){
        linearLayout.removeAllViews();
        if (model == null || model.getCurrentQuery() == null) return; // bound before the exercise has loaded
        final int answersSize = model.getAnswersSize();
        final List<ChoiceVM> choices = ChoiceVM.from(model.getCurrentQuery().getChoices(), ChoiceVM.ChoiceViewType.COLS_2);
        final List<String> strChoices = new ArrayList<>();

        for (ChoiceVM choice : choices) {
            strChoices.add(choice.getText());
        }

        // sliceStart walks through the choices: with 6 choices and 2 answers each wheel gets 6 / 2
        // = 3, so wheel 0 shows indices 0 to 2 and wheel 1 shows 3 to 5. With 7 choices the slice
        // is still 3 and the seventh choice is on no wheel.
        int sliceStart = 0;
        if (strChoices.size() > 0){
            for (int i = 0; i < answersSize; i++) {

                // A lone wheel gets the big text style; several wheels share the row with small
                // text.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(linearLayout.getContext(), answersSize == 1 ? R.style.NumberPickerBigText : R.style.NumberPickerSmallText);
                SpinWheelPicker numberPicker = new SpinWheelPicker(wrapper);
                numberPicker.setTag(String.valueOf(i));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                params.weight = 1.f;
                // Margins of 5 go only on sides facing another wheel: the first wheel gets a right
                // margin, the last a left one, and the middle ones both.
                if (i == 0 || i == (answersSize - 1)) {
                    if (i == 0){
                        params.rightMargin = 5;
                    }else {
                        params.leftMargin = 5;
                    }
                }else{
                    params.leftMargin = 5;
                    params.rightMargin = 5;
                }
                numberPicker.setLayoutParams(params);

                final int start = sliceStart;
                numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        // The tag holds the wheel index, so the entry at that index is swapped:
                        // removed, then the new id inserted at the same place.
                        int itemIndex = Integer.valueOf(picker.getTag().toString());
                        if (model.mCurrentChoices.size() > itemIndex){
                            model.mCurrentChoices.remove(itemIndex);
                        }
                        // Each wheel's values are shuffled, so the displayed text is mapped back
                        // to its original position, searched from this wheel's slice on, so a
                        // text repeated on an earlier wheel is not taken for it.
                        int idxSelected = start + strChoices.subList(start, strChoices.size()).indexOf(picker.getDisplayedValues()[newVal]);
                        model.mCurrentChoices.add(itemIndex, choices.get(idxSelected).getChoiceId());
                    }
                });

                final int end = sliceStart + (choices.size() / answersSize);
                final List<String> subList = new ArrayList<>(strChoices.subList(sliceStart, end));
                Collections.shuffle(subList);

                final String[] displayedValues = subList.toArray(new String[subList.size()]);
                int max = subList.size() - 1;
                numberPicker.setMaxValue(max);
                numberPicker.setMinValue(0);
                numberPicker.setDisplayedValues(displayedValues);
                // Records the wheel's starting value the same way the listener does, so a wheel
                // that is never turned still counts as an answer.
                final int idxSelected = sliceStart + strChoices.subList(sliceStart, end).indexOf(numberPicker.getDisplayedValues()[numberPicker.getValue()]);
                model.mCurrentChoices.add(choices.get(idxSelected).getChoiceId());

                sliceStart = end;
                linearLayout.addView(numberPicker);
            }
        }

    }

    @Override
    public void onAnswersCorrect(List<String> answers) {
    }

    public int getAnswersSize() {
        return mAnswersSize;
    }
}
