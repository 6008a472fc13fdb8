/*
 * Turns ItemTouchHelper drag events into ItemTouchCallback calls. getMovementFlags allows only
 * vertical drags and no swipe directions, and each onMove passes the two adapter positions
 * straight on.
 */
package com.belvotia.teenstweens.data;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows are dragged up and down after a long press; the moves go to the adapter's ItemTouchCallback.
 * Swiping is off.
 */
public class DragAndDropTouchHelper extends ItemTouchHelper.Callback {
    private final ItemTouchCallback mCallback;

    public DragAndDropTouchHelper(ItemTouchCallback callback) {
        mCallback = callback;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Called for each row the dragged one passes over, so one long drag can arrive as several
        // moves; returning true tells ItemTouchHelper that the move was taken.
        mCallback.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mCallback.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
