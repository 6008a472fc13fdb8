/*
 * Runs a match-the-pairs exercise in which answer values are listed alongside the choices and the
 * player taps two items to pair them. A tap on a different second item sends both ids to the
 * validator and marks the pair correct or incorrect. After a shared Delayer pause, a correct pair
 * is disabled and an incorrect one is unmarked. Once no item is enabled, the result dialog is
 * shown. mChoice1 and mChoice2 carry the pair in progress between clicks.
 */
package com.belvotia.teenstweens.viewmodel;

import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.inqbarna.adapters.TypeMarker;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.data.Exercise;
import com.belvotia.teenstweens.util.Delayer;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExePairsVM extends BaseStandardExeVM {

    private final Delayer mDelayer;
    /**
     * The pair in progress stays set from the second tap until the delayed callback nulls both
     * fields, so taps during that pause match neither branch of onChoiceClickedArrived and are
     * ignored.
     */
    private ChoiceVM mChoice1;
    private ChoiceVM mChoice2;

    private String mHelp;

    public ExePairsVM(Exercise exercise, ActivityComponent comp) {
        super(exercise, comp);
        mHelp = "";
        mDelayer = App.globals(comp.getContext()).getDelayer();
        setChoiceViewType(ChoiceVM.ChoiceViewType.MULTI);
    }

    /**
     * Validation runs per pair as taps arrive, so the validate hook has nothing to do.
     */
    @Override
    protected void onValidateClickedArrived(){
    }

    @Override
    protected void onChoiceClickedArrived(ChoiceVM clickedData) {
        if (mChoice1 == null){
            clickedData.setSelected(true);
            mChoice1 = clickedData;
        }else if (mChoice2 == null){
            if (mChoice1.equals(clickedData)) {
                mChoice1.setSelected(false);
                mChoice1 = null;
                return;
            }

            mChoice2 = clickedData;

            List<String> entries = Arrays.asList(mChoice1.getChoiceId(), clickedData.getChoiceId());
            final boolean correct = mValidator.validate(getCurrentQuery(), entries.toArray(new String[2]));

            mChoice1.setSelected(false);
            mChoice2.setSelected(false);

            if (correct){
                mChoice1.setCorrect(true);
                mChoice2.setCorrect(true);

            }else{
                addError();
                mChoice1.setIncorrect(true);
                mChoice2.setIncorrect(true);
            }

            mDelayer.delay(Delayer.PAIRS_DELAY, new Delayer.DelayCallback() {
                @Override
                public void afterDelay() {
                    if (correct){
                        mChoice1.setCorrect(false);
                        mChoice2.setCorrect(false);
                        mChoice1.setEnabled(false);
                        mChoice2.setEnabled(false);
                        if (isFinal()){
                            showDialogFromValidationResult(true);
                        }
                    }else{
                        mChoice1.setIncorrect(false);
                        mChoice2.setIncorrect(false);
                    }

                    mChoice1 = null;
                    mChoice2 = null;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDelayer.clearCallback();
    }

    @Override
    protected void onNewExerciseQuery() {
        mChoice1 = null;
        mChoice2 = null;
    }

    @Override
    protected List<? extends TypeMarker> performItems(List<DataEntry> choices) {
        // Builds 2n items from n choices and n answers: first one entry per answer, carrying the
        // id of the choice at the same index and the answer's value, then the choices themselves.
        // For choices [c1 "A", c2 "B"] and answers ["1", "2"] the list is (c1,"1"), (c2,"2"),
        // (c1,"A"), (c2,"B"), so each matching pair shares an id.
        RealmList<DataEntry> answers = getCurrentQuery().getAnswers();
        if (answers.size() != choices.size()){
            throw new IllegalArgumentException("ExePairsVM should have the same choices and answers!");
        }

        List<DataEntry> dataEntries = new ArrayList<>();
        for (int i = 0; i < answers.size(); i++) {
            DataEntry entry = answers.get(i);
            dataEntries.add(new DataEntry(choices.get(i).getId(), entry.getValue()));
        }

        List<DataEntry> entries = new ArrayList<>();
        entries.addAll(dataEntries);
        entries.addAll(choices);

        return super.performItems(entries);
    }

    /**
     * True once every adapter item is disabled, since each correct pair disables its two items;
     * with no items it is true at once.
     */
    private boolean isFinal() {
        for (ChoiceVM item : getAdapter().getItems()) {
            if (item.isEnabled()){
                return false;
            }
        }
        return true;
    }

    @Bindable
    public String getHelp() {
        return mHelp;
    }

    @Override
    public void onNewExercise(Exercise exercise) {
        super.onNewExercise(exercise);
        // Help text is replaced only by a non-empty value, so an exercise without help keeps the
        // previous text.
        if (exercise != null){
            String help = exercise.getHelp();
            if (!TextUtils.isEmpty(help)) {
                mHelp = help;
                notifyPropertyChanged(62);
            }
        }
    }
}
