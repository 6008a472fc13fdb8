/*
 * Runs a choice exercise where each query's number of expected answers sets the selection mode:
 * one answer means a new pick replaces the previous one, more answers allow toggling up to that
 * count. Selected choice ids collect in mCurrentChoices, which validation passes to the validator,
 * and validation is enabled only when exactly as many choices as answers are selected. A query may
 * also carry an image whose URI is exposed for binding.
 */
package com.belvotia.teenstweens.viewmodel;

import android.net.Uri;
import android.widget.Toast;

import androidx.databinding.Bindable;

import com.belvotia.teenstweens.audioplayer.MediaUtil;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.Exercise;

import java.util.ArrayList;
import java.util.List;

public class ExeMultiOptionVM extends BaseMultiChoiceVM {


    private ChoiceVM mSingleChoiceSelected;

    public ExeMultiOptionVM(Exercise exercise, ActivityComponent activityComponent, ChoiceVM.ChoiceViewType choiceViewType) {
        super(exercise, activityComponent);
        setChoiceViewType(choiceViewType);
        mCurrentChoices = new ArrayList<>();
    }

    /**
     * Ids of the selected choices in selection order; cleared for every new query.
     */
    private List<String> mCurrentChoices;

    private int mAnswersSize;

    private boolean mSingleOption;

    private Uri mImageUri;

    @Override
    protected void onNewExerciseQuery() {
        mCurrentChoices.clear();
        mAnswersSize = getCurrentQuery().getAnswers().size();
        mSingleOption = mAnswersSize == 1;
        retrieveImage();
    }

    /**
     * Without an image file name nothing is notified and the earlier URI is kept.
     */
    private void retrieveImage() {
        String imageFileName = getCurrentQuery().getImageFileName();
        if (imageFileName  != null) {
            mImageUri = MediaUtil.getPicassoUri(imageFileName);
            notifyPropertyChanged(47);
        }
    }

    @Override
    protected void onChoiceClickedArrived(ChoiceVM choiceClicked) {
        String choiceId = choiceClicked.getChoiceId();
        // Clicking the choice already picked keeps it; picking another one clears the previous
        // row's selection and result marks and replaces the stored id.
        if (mSingleOption) {
            if (!mCurrentChoices.contains(choiceId)) {
                if (mSingleChoiceSelected != null) {
                    mSingleChoiceSelected.setSelected(false);
                    mSingleChoiceSelected.setCorrect(false);
                    mSingleChoiceSelected.setIncorrect(false);
                }
                mCurrentChoices.clear();
                mCurrentChoices.add(choiceId);
            }
            choiceClicked.setSelected(true);
            mSingleChoiceSelected = choiceClicked;
        } else {
            if (mCurrentChoices.contains(choiceId)) {
                choiceClicked.setSelected(false);
                mCurrentChoices.remove(choiceId);
            } else {
                // Example with 2 answers and A and B selected: clicking C returns here before its
                // marks are cleared, while clicking A deselects it, leaving one id and disabling
                // validation.
                if (mCurrentChoices.size() == mAnswersSize) {
                    // Maximum number of selections reached
                    return;
                }
                mCurrentChoices.add(choiceId);
                choiceClicked.setSelected(true);
            }
        }
        choiceClicked.setCorrect(false);
        choiceClicked.setIncorrect(false);
    }

    @Override
    protected boolean shouldEnableValidator() {
        return mAnswersSize == mCurrentChoices.size();
    }

    @Override
    protected void onValidateClickedArrived()  {
        // An empty selection shows a plain toast instead of validating and is not counted as an
        // error.
        if (mCurrentChoices.size() > 0) {
            boolean isCorrect;
            isCorrect = mValidator.validate(getCurrentQuery(), mCurrentChoices.toArray(new String[0]));
            showDialogFromValidationResult(isCorrect);
            if (!isCorrect) {
                addError();
            }
        } else {
            Toast.makeText(mContext, "Please select at least an answer", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAnswersCorrect(List<String> answers) {
        // Wrong picks are the selected ids that are not answers. Every answer row is marked
        // correct, picked or not; wrongly picked rows are marked incorrect; other rows keep their
        // marks, and all rows lose their selection.
        List<String> wrongAnswers = new ArrayList<>();
        wrongAnswers.addAll(mCurrentChoices);
        wrongAnswers.removeAll(answers);

        for (ChoiceVM item : getAdapter().getItems()) {
            item.setSelected(false);
            String itemId = item.getChoiceId();
            if (answers.contains(itemId)) {
                item.setCorrect(true);
            } else if (wrongAnswers.contains(itemId)) {
                item.setIncorrect(true);
            }
        }
    }

    @Bindable
    public Uri getImageUri() {
        return mImageUri;
    }
}
