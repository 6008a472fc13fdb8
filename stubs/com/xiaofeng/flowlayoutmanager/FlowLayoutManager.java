/*
 * Stand-in for com.xiaofeng.flowlayoutmanager.FlowLayoutManager (the library is not served): a
 * small RecyclerView.LayoutManager that places items left to right and wraps them onto new rows.
 * It lays out every item (the app's lists are short) and scrolls vertically.
 */
package com.xiaofeng.flowlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each layout pass scraps all views and places every item again. An item wraps to a new row when
 * it would pass the right padding, unless it is first in its row. mScroll shifts every position,
 * and both layout and scrollVerticallyBy clamp it to the content height minus the view height.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int mScroll;
    private int mContentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        final int left = getPaddingLeft();
        final int right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            final View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            final int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x > left && x + w > right) { // wrap onto a new row
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y - mScroll, x + w, y + h - mScroll);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        mContentHeight = y + rowHeight + getPaddingBottom();
        final int maxScroll = Math.max(0, mContentHeight - getHeight());
        if (mScroll > maxScroll) {
            offsetChildrenVertical(mScroll - maxScroll);
            mScroll = maxScroll;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        final int maxScroll = Math.max(0, mContentHeight - getHeight());
        final int target = Math.max(0, Math.min(maxScroll, mScroll + dy));
        final int delta = target - mScroll;
        mScroll = target;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
