package com.belvotia.teenstweens.handlers;

import com.belvotia.teenstweens.viewmodel.ChoiceVM;

/**
 * Receives taps on a row_choice row.
 */
public interface ChoiceHandler {
    void onChoiceClicked(ChoiceVM choiceVM);
}
