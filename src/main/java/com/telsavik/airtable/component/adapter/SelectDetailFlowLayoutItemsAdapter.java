package com.telsavik.airtable.component.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.component.view.FlowLayoutRecyclerView;
import com.telsavik.airtable.component.view.SelectOptionView;
import com.telsavik.airtable.dagger.ApplicationComponentKt;
import com.telsavik.airtable.lib.ItemTouchHelperViewHolder;
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback;
import com.telsavik.airtable.model.lib.api.ColumnType;
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions;
import com.telsavik.airtable.type.provider.MultiSelectColumnTypeProvider;
import com.telsavik.airtable.type.provider.base.ProviderShared;
import com.telsavik.airtable.usersession.OnCellValueSetCallback;
import com.telsavik.airtable.util.LayoutWrapContentUpdater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

/** Adapter that builds the reorderable views for the selected options in a flow layout */
public class SelectDetailFlowLayoutItemsAdapter extends
        RecyclerView.Adapter<SelectDetailFlowLayoutItemsAdapter.ViewHolder> implements
        ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter {
    /**
     * Used both to build views and to read the detail text size dimension.
     */
    private final Context               mContext;

    /** List of SelectOptions ids that are displayed for this ViewHolder */
    private final List<String>          mDisplayedIds;
    private final ColumnTypeOptions     mOpts;
    private final OnCellValueSetCallback mCallback;

    private final FlowLayoutRecyclerView mParentView;

    public SelectDetailFlowLayoutItemsAdapter(Context context,
            FlowLayoutRecyclerView parentView,
            ColumnTypeOptions opts,
            OnCellValueSetCallback callback
    ) {
        mContext = context;
        this.mParentView = parentView;
        mDisplayedIds = new ArrayList<>();
        mOpts = opts;
        mCallback = callback;
    }

    /** Replaces the list of displayed select option ids. */
    public void updateDisplayedIds(List<String> ids) {
        // The list is copied so later changes to the caller's list do not alter this adapter's
        // data.
        mDisplayedIds.clear();
        mDisplayedIds.addAll(ids);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1 is the select option view type used for the detail flow layout
        return new ViewHolder(new SelectOptionView(mContext, 1));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String selectId = mDisplayedIds.get(position);
        ProviderShared.updateSelectOptionView(
                mContext,
                holder.selectOptionView,
                selectId,
                mOpts,
                mContext.getResources().getDimension(R.dimen.detail_view_text_size));
    }

    @Override
    public int getItemCount() {
        return mDisplayedIds.size();
    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift every item between the two positions by one and keep their order.
        // Moving 0 to 3 in [a,b,c,d] gives [b,c,d,a], which is what a single notifyItemMoved
        // describes.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDisplayedIds, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDisplayedIds, i, i - 1);
            }
        }
        // The list is already in its new order here, so the notification matches the data the next
        // bind reads.
        notifyItemMoved(fromPosition, toPosition);
        // Items in a flow layout wrap across rows, so a move can change the needed height; the
        // parent is asked to wrap its content again.
        LayoutWrapContentUpdater.wrapContentAgain(mParentView, true);
    }

    /**
     * Called when an item movement by the ItemTouchHelper has concluded and the item has been
     * dropped at the given destination position.
     *
     * <p>This indicates that the internal View representation of the data reflects the new
     * ordering as the user had requested. We can now persist this new order through the cell
     * value callback.
     *
     */
    @Override
    public void onItemDrop(int originalPosition, int destination, RecyclerView.ViewHolder ignored) {
        // By the time of the drop the list already holds the new order from onItemMove, so the id
        // at the destination is the item that was dragged.
        String selectId = mDisplayedIds.get(destination);
        // The whole reordered id list is sent as the new cell value, not just the moved id, with
        // the select id and target index as metadata.
        JsonElement value = ((MultiSelectColumnTypeProvider) ApplicationComponentKt.getColumnTypeProvider(
                    AirtableApp.Companion.getInstance().getComponent(), ColumnType.MULTI_SELECT))
                    .convertJavaRepresentationToJsonElement(mDisplayedIds);
        OnCellValueSetCallback.Metadata metadata = new OnCellValueSetCallback.Metadata.Builder()
                .setActionType(OnCellValueSetCallback.CellValueActionType.REORDER)
                .setSelectId(selectId)
                .setTargetIndex(destination)
                .setValue(value)
                .build();
        mCallback.onCellValueSet(metadata);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder ignored) {
        // Movement flags allow reordering only; swiping is not offered for these items.
        return ReorderOnlyItemTouchHelperCallback.FLOW_LAYOUT_MOVEMENT_FLAGS;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        /**
         * Float that indicates the amount to scale the item up on long press for reordering
         */
        private static final float ON_LONGPRESS_SCALE_FACTOR = 1.1f;

        private final SelectOptionView selectOptionView;

        public ViewHolder(SelectOptionView selectOptionView) {
            super(selectOptionView);
            this.selectOptionView = selectOptionView;
        }

        /**
         * Views implementing this should indicate to the user that they are in a selected state
         * (e.g. by scaling up the item on a GestureDetector.SimpleOnGestureListener#onLongPress).
         */
        @Override
        public void onItemSelected() {
            // Scale is set, not multiplied, so repeated selection never grows the view past 1.1
            // times.
            itemView.setScaleX(ON_LONGPRESS_SCALE_FACTOR);
            itemView.setScaleY(ON_LONGPRESS_SCALE_FACTOR);
        }

        /**
         * Views implementing this should indicate to the user that they are in an un-selected state
         * (e.g. by reversing scaling up of the item from the #onItemSelected)
         */
        @Override
        public void onItemClear() {
            // Resets to normal size, undoing onItemSelected however many times it was called.
            itemView.setScaleX(1.0f);
            itemView.setScaleY(1.0f);
        }
    }
}
