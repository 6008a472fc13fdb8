package com.belvotia.teenstweens.handlers;

import com.belvotia.teenstweens.data.Lesson;
import com.belvotia.teenstweens.data.Term;

/**
 * What the home screen's view models ask of their screen.
 */
public interface HomeHandler {
    /**
     * A locked term was chosen; null when no term is unlocked at all.
     */
    void onTermUnlockRequested(Term term);

    void displayAlert(int title, int message);

    void showFrontCover(Lesson lesson);
}
