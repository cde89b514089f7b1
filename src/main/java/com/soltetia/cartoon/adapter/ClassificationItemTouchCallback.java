package com.soltetia.cartoon.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag handling for the category edit grid: items move in all four directions once a drag has
 * been started (ItemTouchHelper.startDrag, on long press), the adapter reorders its list through
 * ItemTouchListener, and the drag-end listener runs when the item is dropped. Swiping is off.
 */
public class ClassificationItemTouchCallback extends ItemTouchHelper.Callback {

    public interface ItemTouchListener {
        void onMove(int fromPosition, int toPosition);

        void onSwiped(int position);
    }

    public interface DragEndListener {
        void onDragEnd();
    }

    private final ItemTouchListener itemTouchListener;
    private DragEndListener dragEndListener;

    public ClassificationItemTouchCallback(ItemTouchListener itemTouchListener) {
        this.itemTouchListener = itemTouchListener;
    }

    public ClassificationItemTouchCallback setOnDragListener(DragEndListener listener) {
        this.dragEndListener = listener;
        return this;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * Drags start only from code (the long-press listener).
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (itemTouchListener != null) {
            itemTouchListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (itemTouchListener != null) {
            itemTouchListener.onSwiped(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (dragEndListener != null) {
            dragEndListener.onDragEnd();
        }
    }
}
