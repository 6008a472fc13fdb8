package com.belvotia.teenstweens.data;

/**
 * Implemented by an adapter whose rows can be dragged (and swiped) by a DragAndDropTouchHelper.
 */
public interface ItemTouchCallback {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
