/*
 * Drives long-press drag reordering of a RecyclerView through an adapter interface, with swiping
 * off. onSelectedChanged records where a drag starts, and each onMove forwards one step to the
 * adapter and records its target. clearView turns the recorded pair into a drop or a cancellation
 * and then resets both. The editable flag gates both the long-press start and the movement flags.
 */
package com.telsavik.airtable.lib;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An {@link ItemTouchHelper.Callback} that only reorders items (no swipe). Each move step goes to
 * {@link ReorderOnlyItemTouchHelperAdapter#onItemMove}; when the drag ends after at least one move, the adapter
 * gets {@link ReorderOnlyItemTouchHelperAdapter#onItemDrop} with the start and end positions, and a drag that
 * ended without any move is reported to a {@link CancellableReorderOnlyItemTouchHelperAdapter} as cancelled.
 */
public class ReorderOnlyItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * A vertical list can drag up and down, with no swipe directions.
     */
    public static final int VERTICAL_LAYOUT_MOVEMENT_FLAGS =
            makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);

    /**
     * A wrapping or grid layout can move items in all four directions.
     */
    public static final int FLOW_LAYOUT_MOVEMENT_FLAGS =
            makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);

    public interface ReorderOnlyItemTouchHelperAdapter {
        void onItemMove(int fromPosition, int toPosition);

        void onItemDrop(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder);

        int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    }

    public interface CancellableReorderOnlyItemTouchHelperAdapter extends ReorderOnlyItemTouchHelperAdapter {
        void onItemMoveCancelled(RecyclerView.ViewHolder viewHolder);
    }

    private final ReorderOnlyItemTouchHelperAdapter itemTouchHelperAdapter;
    private boolean editable = true;
    /**
     * The binding position where the current drag began, or NO_POSITION when no drag is under way.
     */
    private int dragFromPosition = RecyclerView.NO_POSITION;
    /**
     * The last target that a move was accepted to; if it stays at NO_POSITION, the drag moved
     * nothing.
     */
    private int dragToPosition = RecyclerView.NO_POSITION;

    public ReorderOnlyItemTouchHelperCallback(ReorderOnlyItemTouchHelperAdapter itemTouchHelperAdapter) {
        this.itemTouchHelperAdapter = itemTouchHelperAdapter;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return editable;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero flags stop any drag while not editable, including one started through startDrag,
        // since isLongPressDragEnabled covers only long presses.
        return editable ? itemTouchHelperAdapter.getMovementFlags(recyclerView, viewHolder) : 0;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // For example, dragging the item at position 3 records 3 here and clears any target
            // left from an earlier drag.
            dragFromPosition = viewHolder.getBindingAdapterPosition();
            dragToPosition = RecyclerView.NO_POSITION;
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();
        // A holder that is being removed or is not bound has no position; returning false refuses
        // the step without telling the adapter.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        itemTouchHelperAdapter.onItemMove(fromPosition, toPosition);
        // Only the latest target is kept, so dragging 3 to 4 and then to 5 drops as 3 to 5.
        dragToPosition = toPosition;
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping is disabled
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // For example, a drag from 3 that reached 5 calls onItemDrop(3, 5, holder). A drag that
        // never moved is reported as cancelled only to a cancellable adapter. Without a recorded
        // start, neither call is made.
        if (dragFromPosition != RecyclerView.NO_POSITION) {
            if (dragToPosition != RecyclerView.NO_POSITION) {
                itemTouchHelperAdapter.onItemDrop(dragFromPosition, dragToPosition, viewHolder);
            } else if (itemTouchHelperAdapter instanceof CancellableReorderOnlyItemTouchHelperAdapter) {
                ((CancellableReorderOnlyItemTouchHelperAdapter) itemTouchHelperAdapter).onItemMoveCancelled(viewHolder);
            }
        }
        dragFromPosition = RecyclerView.NO_POSITION;
        dragToPosition = RecyclerView.NO_POSITION;
    }
}
