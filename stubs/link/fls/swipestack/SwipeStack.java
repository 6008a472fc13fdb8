// Stand-in for link.fls.swipestack.SwipeStack (link.fls:swipestack, not served): a small working
// stack of adapter views; the top one is dragged or swiped left/right, which reports its position
// to the listener. Only the members the app calls.
package link.fls.swipestack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps up to three adapter views stacked, the top one last in mStack and drawn last, each lower
 * one shifted down 12dp and shrunk by 5% per level. A horizontal drag longer than a third of the
 * width, or a call to swipeTopViewToLeft or swipeTopViewToRight, animates the top view off screen
 * and advances mCurrentIndex. It then refills the stack from the adapter, reports the swiped
 * position to the listener, and calls onStackEmpty when no adapter positions remain. Any adapter
 * change rebuilds the stack from mCurrentIndex, while setAdapter first resets that index to zero.
 */
public class SwipeStack extends ViewGroup {
    private static final int VISIBLE_VIEWS = 3;
    private static final int DURATION = 300;

    private Adapter mAdapter;
    private SwipeStackListener mListener;
    private int mCurrentIndex; // adapter position of the top view
    private int mNextIndex;    // next adapter position to add below the stack
    private final List<View> mStack = new ArrayList<>(); // stacked views, the top one last
    private View mTopView;
    private float mDownX, mStartX;
    private boolean mDragging;
    private final int mTouchSlop;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override public void onChanged() {
            rebuild();
        }

        @Override public void onInvalidated() {
            rebuild();
        }
    };

    public SwipeStack(Context context) {
        this(context, null);
    }

    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
        setClipChildren(false);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
        mCurrentIndex = 0;
        rebuild();
    }

    public void setListener(SwipeStackListener listener) {
        mListener = listener;
    }

    public void swipeTopViewToLeft() {
        swipeTopView(-1);
    }

    public void swipeTopViewToRight() {
        swipeTopView(1);
    }

    private void rebuild() {
        removeAllViews();
        mStack.clear();
        mTopView = null;
        mNextIndex = mCurrentIndex;
        fill();
    }

    // Adds views below the stack until VISIBLE_VIEWS are stacked or the adapter runs out.
    private void fill() {
        if (mAdapter == null) return;
        while (mNextIndex < mAdapter.getCount() && mNextIndex - mCurrentIndex < VISIBLE_VIEWS) {
            View view = mAdapter.getView(mNextIndex++, null, this);
            addView(view, 0, view.getLayoutParams() != null ? view.getLayoutParams() : generateDefaultLayoutParams());
            mStack.add(0, view);
        }
        for (int i = 0; i < mStack.size(); i++) {
            View child = mStack.get(i);
            int depth = mStack.size() - 1 - i;
            child.setTranslationY(depth * 12 * getResources().getDisplayMetrics().density);
            child.setScaleX(1f - depth * 0.05f);
            child.setScaleY(1f - depth * 0.05f);
        }
        mTopView = mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
    }

    private void swipeTopView(int direction) {
        final View view = mTopView;
        if (view == null || mAdapter == null) return;
        int position = mCurrentIndex++;
        mStack.remove(view);
        mTopView = null;
        mDragging = false;
        float distance = Math.max(getWidth(), view.getWidth()) * 1.5f;
        view.animate().translationX(direction * distance).rotation(direction * 20f).setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override public void run() {
                        removeView(view);
                    }
                });
        // The swiped view stays a child, drawn on top, until its animation ends.
        fill();
        if (mListener != null) {
            if (direction < 0) mListener.onViewSwipedToLeft(position);
            else mListener.onViewSwipedToRight(position);
            if (mCurrentIndex >= mAdapter.getCount()) mListener.onStackEmpty();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTopView == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mStartX = mTopView.getTranslationX();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                mDragging = Math.abs(ev.getRawX() - mDownX) > mTouchSlop;
                return mDragging;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTopView == null) return false;
        float dx = ev.getRawX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mStartX = mTopView.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                mTopView.setTranslationX(mStartX + dx);
                mTopView.setRotation(20f * (mStartX + dx) / Math.max(1, getWidth()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(dx) > getWidth() / 3f && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    swipeTopView(dx < 0 ? -1 : 1);
                } else {
                    mTopView.animate().translationX(0).rotation(0).setDuration(DURATION);
                }
                mDragging = false;
                return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    public interface SwipeStackListener {
        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();
    }
}
