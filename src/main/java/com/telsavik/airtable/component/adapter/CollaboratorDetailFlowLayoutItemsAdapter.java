/*
 * Shows the collaborator ids of a multi-collaborator cell as chips in a flow-layout RecyclerView
 * and lets the user reorder them by dragging. mDisplayedIds is the shared state.
 * updateDisplayedIds fills it, bind looks up each id in the app blanket, and onItemMove reorders
 * it step by step during a drag. onItemDrop then turns the final order into a JSON cell value and
 * reports it through the callback as a reorder. ViewHolder enlarges a chip while it is held.
 */
package com.telsavik.airtable.component.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.component.view.CollaboratorDetailItemView;
import com.telsavik.airtable.component.view.FlowLayoutRecyclerView;
import com.telsavik.airtable.dagger.ApplicationComponentKt;
import com.telsavik.airtable.lib.ItemTouchHelperViewHolder;
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback;
import com.telsavik.airtable.model.lib.api.AppBlanket;
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo;
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo;
import com.telsavik.airtable.model.lib.api.ColumnType;
import com.telsavik.airtable.type.provider.MultiCollaboratorColumnTypeProvider;
import com.telsavik.airtable.usersession.OnCellValueSetCallback;
import com.telsavik.airtable.util.LayoutWrapContentUpdater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

public class CollaboratorDetailFlowLayoutItemsAdapter extends RecyclerView.Adapter<CollaboratorDetailFlowLayoutItemsAdapter.ViewHolder>
        implements ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter {

    private AppBlanket mAppBlanket;
    private final Context mContext;
    private final FlowLayoutRecyclerView mParentView;
    private final OnCellValueSetCallback mCallback;
    // Collaborator ids in the order they are displayed.
    private final List<String> mDisplayedIds;

    public CollaboratorDetailFlowLayoutItemsAdapter(
            final Context context,
            final FlowLayoutRecyclerView parentView,
            final AppBlanket appBlanket,
            final OnCellValueSetCallback onCellValueSetCallback
    ) {
        mContext = context;
        mParentView = parentView;
        // The adapter owns this list. updateDisplayedIds copies ids into it, so dragging never
        // reorders the caller's list.
        mDisplayedIds = new ArrayList<>();
        mAppBlanket = appBlanket;
        mCallback = onCellValueSetCallback;
    }

    /**
     * Clears the list and copies in the new ids, then notifies a full change so every chip rebinds
     * in the new order.
     */
    public void updateDisplayedIds(final List<String> displayedItems) {
        mDisplayedIds.clear();
        mDisplayedIds.addAll(displayedItems);
        notifyDataSetChanged();
    }

    /**
     * Swapping the blanket leaves the id order alone and only rebinds the rows, so names and
     * pictures come from the new blanket.
     */
    public void onAppBlanketReplaced(final AppBlanket appBlanket) {
        mAppBlanket = appBlanket;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                new CollaboratorDetailItemView(parent.getContext(), 1, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String collaboratorId = mDisplayedIds.get(position);
        // Passed to setProfilePicAndName as the fallback name.
        final String unknownUserName = mContext.getResources().getString(R.string.collaborator_field_unknown_user);

        // Without an app blanket, fall back to an empty collaborator info.
        final AppBlanketCollaboratorInfo collaboratorInfo;
        if (mAppBlanket != null) {
            collaboratorInfo = mAppBlanket.getCollaboratorInfoByCollaboratorId(collaboratorId);
        } else {
            // With no blanket, each chip gets a new empty individual collaborator info, and its
            // deactivated flag decides the ex-collaborator styling below.
            collaboratorInfo = new AppBlanketIndividualCollaboratorInfo();
        }

        holder.collaboratorItemView.setProfilePicAndName(collaboratorInfo, unknownUserName, true);
        holder.collaboratorItemView.setIsExCollaborator(collaboratorInfo.isDeactivated());
    }

    @Override
    public int getItemCount() {
        return mDisplayedIds.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps carry the item one step at a time. Moving from 0 to 2 swaps (0,1) then
        // (1,2), turning [a,b,c] into [b,c,a]. Moving from 2 to 0 swaps (2,1) then (1,0), turning
        // [a,b,c] into [c,a,b]. When the two positions are equal, nothing is swapped.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDisplayedIds, i, i + 1);
            }
        }
        else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDisplayedIds, i, i - 1);
            }
        }
        // The list is already reordered before this notification, so the rebinding rows read the
        // new order.
        notifyItemMoved(fromPosition, toPosition);
        // Runs after every move step, not only on drop, and passes the flow-layout parent with
        // true.
        LayoutWrapContentUpdater.wrapContentAgain(mParentView, true);
    }

    @Override
    public void onItemDrop(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder) {
        // By drop time, onItemMove has already put the dragged id at toPosition, so reading it
        // there gives the collaborator that moved. The value built next covers the whole reordered
        // list.
        String collaboratorId = mDisplayedIds.get(toPosition);
        // The multi-collaborator column type provider comes from the app component and is cast to
        // reach convertJavaRepresentationToJsonElement.
        JsonElement newValue = ((MultiCollaboratorColumnTypeProvider) ApplicationComponentKt.getColumnTypeProvider(AirtableApp.Companion.getInstance().getComponent(), ColumnType.MULTI_COLLABORATOR)).convertJavaRepresentationToJsonElement(mDisplayedIds);

        OnCellValueSetCallback.Metadata metaData = new OnCellValueSetCallback.Metadata.Builder()
                .setActionType(OnCellValueSetCallback.CellValueActionType.REORDER)
                .setUserId(collaboratorId)
                .setTargetIndex(toPosition)
                .setValue(newValue)
                .build();
        // The metadata carries the REORDER action, the moved collaborator, its target index and
        // the full new value.
        mCallback.onCellValueSet(metaData);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ReorderOnlyItemTouchHelperCallback.FLOW_LAYOUT_MOVEMENT_FLAGS;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        /**
         * Scales a held chip to 110 percent. onItemClear brings it back to 1.
         */
        private static final float ON_LONGPRESS_SCALE_FACTOR = 1.1f;

        private final CollaboratorDetailItemView collaboratorItemView;

        public ViewHolder(CollaboratorDetailItemView itemView) {
            super(itemView);
            collaboratorItemView = itemView;
            // The dimension resource is read in pixels, so COMPLEX_UNIT_PX applies it without
            // further scaling.
            collaboratorItemView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimension(R.dimen.detail_view_text_size)
            );
        }

        @Override
        public void onItemSelected() {
            itemView.setScaleX(ON_LONGPRESS_SCALE_FACTOR);
            itemView.setScaleY(ON_LONGPRESS_SCALE_FACTOR);
        }

        @Override
        public void onItemClear() {
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);
        }

    }
}
