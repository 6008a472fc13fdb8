/*
 * Builds a square letter grid that hides one word along a chain of touching cells, and lets the
 * user drag across cells to spell it. performItems takes one DataEntry, sizes the grid from the
 * word length, fills each cell with a random letter and colour, writes the word's letters into a
 * random chain of neighbouring cells, and bolds the first of them. The resulting CharVM list is
 * returned as the adapter items, and gridLayoutManager is replaced with one of matching span. The
 * item touch listener gathers the cells under the finger into mSelectedChars and validates the
 * spelled string on finger-up, while help() bolds the next hidden letter in word order.
 */
package com.belvotia.teenstweens.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.inqbarna.adapters.TypeMarker;
import com.belvotia.teenstweens.App;
import com.belvotia.teenstweens.R;
import com.belvotia.teenstweens.conf.ActivityComponent;
import com.belvotia.teenstweens.data.DataEntry;
import com.belvotia.teenstweens.data.UserPreferences;
import com.belvotia.teenstweens.ui.WordBubbleRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class ExeWordBubblesVM extends BaseStandardExeVM implements RecyclerAdapterProvider {

    public static final String TAG_TABLE_BUILDER = "TagTableBuilder";

    /**
     * Starts with span 2 from the constructor; performItems sets a new manager whose span matches
     * the grid, so observers of the field see the change.
     */
    public final ObservableField<GridLayoutManager> gridLayoutManager = new ObservableField<>();
    private final List<Integer> mColorsArray;
    private final Context mContext;
    private final UserPreferences mUserPreferences;
    /**
     * Index into mWordCharsPositions of the next letter help will bold; 0 means none is bolded
     * yet.
     */
    private int mHelpPosition = 0;

    /**
     * One CharVM per grid cell in row-major order, so index = row * span + column; this list is
     * also what performItems returns as the adapter items.
     */
    private List<CharVM> mCharsVM;
    /**
     * Cells touched in the current gesture, in touch order; their letters form the candidate
     * answer.
     */
    private List<CharVM> mSelectedChars;
    /**
     * Grid indices of the hidden word, one per letter, in word order.
     */
    private List<Integer> mWordCharsPositions = new ArrayList<>();
    private String mCurrentWord;
    private Random mRandom = new Random();
    private DataEntry mCurrentChoice;
    private int mTableSize;
    private int mGridSpan;
    /**
     * Time of the last ACTION_MOVE passed to the view, used to drop moves that arrive under 30 ms
     * apart.
     */
    private long mLastMoveMillis;


    public ExeWordBubblesVM(Context context, ActivityComponent activityComponent) {
        super(null, activityComponent);
        mContext = context;
        mSelectedChars = new ArrayList<>();
        mCharsVM = new ArrayList<>();
        gridLayoutManager.set(new GridLayoutManager(context, 2));
        mColorsArray = getColorsArray(context);
        mUserPreferences = App.globals(this.mContext).getUserPreferences();
    }

    private List<Integer> getColorsArray(Context context) {
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(context, R.color.color1));
        colors.add(ContextCompat.getColor(context, R.color.color2));
        colors.add(ContextCompat.getColor(context, R.color.color3));
        colors.add(ContextCompat.getColor(context, R.color.color4));
        colors.add(ContextCompat.getColor(context, R.color.color5));
        colors.add(ContextCompat.getColor(context, R.color.color6));
        colors.add(ContextCompat.getColor(context, R.color.color7));
        colors.add(ContextCompat.getColor(context, R.color.color8));
        colors.add(ContextCompat.getColor(context, R.color.color9));
        return colors;
    }

    /**
     * Resets per-word state before a new grid is built; setting mHelpPosition to 0 lets the next
     * setBoldLetter bold the first letter without counting it as help.
     */
    private void clearStates() {
        mSelectedChars.clear();
        mCharsVM.clear();
        mWordCharsPositions.clear();
        mHelpPosition = 0;
    }

    /**
     * Lays the word out as a path of 8-way neighbouring cells. E.g. in a 3x3 grid "CAT" may start
     * at cell 4, then pick any of 0–3 or 5–8, say 8, then choose between 7 and 5, since 4 is
     * already used.
     */
    private void addWord() {
        List<Integer> usedPos = new ArrayList<>();
        int currentPositionSelection = 0;
        for (int i = 0; i < mCurrentWord.length(); i++) {
            if (i == 0) {
                currentPositionSelection = mRandom.nextInt(mTableSize);
            } else {
                List<Integer> availablePos = getAvailablePositions(currentPositionSelection, usedPos, false);
                if (availablePos.size() == 0) {
                    // Dead end: the recorded positions are cleared and a fresh attempt begins with
                    // a new random start and an empty usedPos.
                    mWordCharsPositions.clear();
                    // Dead end: start over
                    addWord();
                    return;
                }
                currentPositionSelection = getRandomFrom(availablePos);
            }

            // Set the char on the position....
            char currentChar = mCurrentWord.charAt(i);
            mCharsVM.get(currentPositionSelection).setWordChar(currentChar);
            mWordCharsPositions.add(currentPositionSelection);
            usedPos.add(currentPositionSelection);
        }
    }

    @Bindable
    public boolean getHelpVisibility() {
        return mUserPreferences.getIsHelpActivated();
    }

    /**
     * Each call bolds one more letter of the hidden word; once every letter is bold it has no
     * effect.
     */
    public void help() {
        setBoldLetter();
    }

    @Bindable
    public String getHelpNumber() {
        return Integer.toString(mUserPreferences.getAttemptNumber());
    }

    /**
     * performItems bolds the first letter itself, so only later bolds are charged through
     * setHelpClicked.
     */
    private void setBoldLetter() {
        if (mWordCharsPositions.size() > mHelpPosition) {
            Integer posInBoard = mWordCharsPositions.get(mHelpPosition);
            mCharsVM.get(posInBoard).setBold();
            if (mHelpPosition != 0) {
                mUserPreferences.setHelpClicked();
            }
            ++mHelpPosition;
            notifyPropertyChanged(53);
            notifyPropertyChanged(26);
        }
    }

    /**
     * Keeps a candidate cell when it has a free neighbour and, with that cell marked used, either
     * some neighbour passes the same test recursively or the used cells plus this one plus one
     * more reach the word length.
     */
    private List<Integer> filterWrongPos(List<Integer> currentAvailablePosition, List<Integer> used) {
        List<Integer> listToReturn = new ArrayList<>();
        for (Integer p : currentAvailablePosition) {
            List<Integer> availablePos = getAvailablePositions(p, used, false);
            if (availablePos.size() > 0) {
                List<Integer> totalUsed = new ArrayList<>();
                totalUsed.add(p);
                totalUsed.addAll(used);
                List<Integer> filteredPositions = filterWrongPos(availablePos, totalUsed);
                if (filteredPositions.size() > 0 || totalUsed.size() + 1 >= mCurrentWord.length()) {
                    listToReturn.add(p);
                }
            }
        }
        return listToReturn;
    }

    /**
     * Collects the free 8-way neighbours of position in a square grid of side stride, in the order
     * below, below-left, below-right, left, right, above, above-left, above-right. E.g. in a 3x3
     * grid cell 4 yields 7, 6, 8, 3, 5, 1, 0, 2, and cell 0 yields 3, 4, 1.
     */
    private List<Integer> getAvailablePositions(int position, List<Integer> usedPos, boolean isRecursiveCall) {
        List<Integer> availablePos = new ArrayList<>();
        int stride = (int) Math.sqrt(mTableSize);

        int nextRow = position + stride;
        if (nextRow < mTableSize) {
            addAvailablePos(nextRow, availablePos, usedPos);
            addAvailableHorizontalPos(stride, nextRow, availablePos, usedPos);
        }

        addAvailableHorizontalPos(stride, position, availablePos, usedPos);

        int previousRow = position - stride;
        if (previousRow >= 0) {
            addAvailablePos(previousRow, availablePos, usedPos);
            addAvailableHorizontalPos(stride, previousRow, availablePos, usedPos);
        }

        // Logging only for top-level calls keeps recursive lookups out of the log.
        if (!isRecursiveCall) {
            Timber.tag(TAG_TABLE_BUILDER).d("****** POSITION %d ******", position);
            Timber.tag(TAG_TABLE_BUILDER).d("----> Available pos");
            for (Integer p : availablePos) {
                Timber.tag(TAG_TABLE_BUILDER).d("%d", p);
            }
            Timber.tag(TAG_TABLE_BUILDER).d("<----");
        }
        return availablePos;
    }

    private void addAvailablePos(int newPos, List<Integer> list, List<Integer> used) {
        if (used.contains(newPos)) {
            return;
        }
        list.add(newPos);
    }

    /**
     * Adds the left and right neighbours of startingPos only when they share its row, so paths
     * never wrap across an edge; integer division already floors, so ceil leaves the row
     * unchanged. E.g. with stride 3, cell 3 is in row 1 and its left neighbour 2 is in row 0, so
     * only 4 is offered.
     */
    private void addAvailableHorizontalPos(int stride, int startingPos, List<Integer> availablePos, List<Integer> usedPos) {
        int row = (int) Math.ceil(startingPos / stride);
        if (startingPos > 0) {
            int leftPos = startingPos - 1;
            int leftRow = (int) Math.ceil(leftPos / stride);
            if (leftRow == row) {
                addAvailablePos(leftPos, availablePos, usedPos);
            }
        }

        if (startingPos < stride * stride) {
            int rightPos = startingPos + 1;
            int rightRow = (int) Math.ceil(rightPos / stride);
            if (rightRow == row) {
                addAvailablePos(rightPos, availablePos, usedPos);
            }
        }
    }

    private int getRandomFrom(List<Integer> availablePos) {
        int rand = mRandom.nextInt(availablePos.size());
        return availablePos.get(rand);
    }

    /**
     * Letters are uniformly random A–Z. Colours are drawn without replacement and the pool is
     * refilled when empty, so a 3x3 grid uses each of the nine colours once and a 4x4 grid starts
     * repeating after nine cells.
     */
    private void initChars(int tableSize) {
        mCharsVM = new ArrayList<>();
        Random random = new Random();
        char c;
        List<Integer> unusedColors = new ArrayList<>();
        unusedColors.addAll(mColorsArray);
        for (int i = 0; i < tableSize; i++) {
            c = (char) (random.nextInt(26) + 'A');
            if (unusedColors.size() == 0) {
                unusedColors.addAll(mColorsArray);
            }
            int rand = mRandom.nextInt(unusedColors.size());
            mCharsVM.add(new CharVM(c, unusedColors.get(rand)));
            unusedColors.remove(rand);
        }
    }

    /**
     * Smallest span whose square holds every letter: up to 4 letters gives 2x2, up to 9 gives 3x3,
     * up to 16 gives 4x4; longer words throw.
     */
    private int getGridSpan(String currentWord) {
        int length = currentWord.length();
        if (length <= 4) {
            return 2;
        } else if (length <= 9) {
            return 3;
        } else if (length <= 16) {
            return 4;
        } else {
            throw new IllegalArgumentException("Word too long!! size: " + length);
        }
    }

    @Override
    protected List<? extends TypeMarker> performItems(List<DataEntry> data) {
        clearStates();
        if (data.size() > 1) {
            throw new IllegalArgumentException("Word bubble question can not has more than one choice!");
        }

        mCurrentChoice = data.get(0);
        // Uppercased to match the A–Z filler letters and the string later built from touched
        // cells.
        mCurrentWord = mCurrentChoice.getValue().toUpperCase();
        Timber.tag(TAG_TABLE_BUILDER).d("Word: %s", mCurrentWord);
        mGridSpan = getGridSpan(mCurrentWord);
        int tableSize = mGridSpan * mGridSpan;
        initChars(tableSize);
        mTableSize = mCharsVM.size();

        addWord();

        setBoldLetter();

        gridLayoutManager.set(new GridLayoutManager(mContext, mGridSpan));

        return mCharsVM;
    }

    /**
     * Claims every touch, so gestures go straight to onTouchEvent rather than to the item views.
     */
    private RecyclerView.OnItemTouchListener mItemTouchListener = new RecyclerView.OnItemTouchListener() {

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            Timber.tag("WordEvents").d("Intercepting event");
            return true;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent event) {
            // For every event type, the cell under the finger joins the selection once; crossing
            // it again does nothing, so selection order is the order cells were first touched.
            View touchedView = rv.findChildViewUnder(event.getX(), event.getY());
            if (touchedView != null) {
                int wordsTouchedIndex = rv.getChildAdapterPosition(touchedView);
                if (wordsTouchedIndex == RecyclerView.NO_POSITION) {
                    return;
                }
                final CharVM charInQuestion = mCharsVM.get(wordsTouchedIndex);
                if (!mSelectedChars.contains(charInQuestion)) {
                    charInQuestion.touch();
                    mSelectedChars.add(charInQuestion);
                }
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (rv instanceof WordBubbleRecyclerView) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The selection above still runs; only forwarding the move to the view is
                        // limited to one per 30 ms.
                        if (mLastMoveMillis + 30L > currentTimeMillis) {
                            // ignore this event, because too close to previous
                            return;
                        } else {
                            mLastMoveMillis = currentTimeMillis;
                        }
                        ((WordBubbleRecyclerView) rv).actionMove(event.getX(), event.getY());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    ((WordBubbleRecyclerView) rv).actionUp();
                    // Letters in touch order form the attempt, e.g. touching C, A, T spells "CAT".
                    final StringBuilder tmpWord = new StringBuilder(mSelectedChars.size());
                    for (CharVM ch : mSelectedChars) {
                        tmpWord.append(ch.getWordChar());
                    }
                    boolean validationResult = mValidator.validate(getCurrentQuery(), tmpWord.toString());
                    // A wrong answer clears highlights and selection so the next drag starts
                    // empty; a correct one keeps them.
                    if (!validationResult) {
                        for (CharVM ch : mSelectedChars) {
                            ch.reset();
                        }
                        mSelectedChars.clear();
                        addError();
                    }
                    showDialogFromValidationResult(validationResult);
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // We have our own intercept and event dispatching
        }
    };

    public RecyclerView.OnItemTouchListener getItemTouchListener() {
        return mItemTouchListener;
    }

    /**
     * Letter selection and validation happen in the touch listener, so these base-class hooks stay
     * empty.
     */
    @Override
    protected void onChoiceClickedArrived(ChoiceVM choiceVM) {
        // Do NOTHING
    }

    @Override
    protected void onValidateClickedArrived() {
        // DO NOTHING
    }

    @Override
    protected void onNewExerciseQuery() {
        // DO NOTHING
    }

    /**
     * One grid cell: its letter, a fixed colour, its text style, and an observable touched flag
     * that a gesture sets and a failed answer clears.
     */
    public static class CharVM extends BaseObservable implements TypeMarker {
        public final ObservableField<Boolean> touched = new ObservableField<>();
        private char mChar;
        private int mColor;
        private int mStyle = Typeface.NORMAL;

        public CharVM(char c, int color) {
            mChar = c;
            mColor = color;
        }

        public int getColor() {
            return mColor;
        }

        public String getWord() {
            return "" + mChar;
        }

        public char getWordChar() {
            return mChar;
        }

        public void setWordChar(char c) {
            mChar = c;
        }

        @Bindable
        public int getStyle() {
            return mStyle;
        }

        /**
         * Bolding only goes one way; nothing in this class sets the style back to normal.
         */
        public void setBold() {
            mStyle = Typeface.BOLD;
            notifyPropertyChanged(37);
        }

        public void touch() {
            touched.set(true);
        }

        public void reset() {
            touched.set(false);
        }

        /**
         * The item layout resource doubles as the adapter view type.
         */
        @Override
        public int getItemType() {
            return R.layout.view_char;
        }
    }
}
