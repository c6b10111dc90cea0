/*
 * Backs a drag-to-reorder list of the active view's columns, with one header row at position 0
 * followed by one row per column. refreshColumnOrder fills mColumnOrder and rebuilds
 * mColumnIdToIndex, and swapColumns keeps the two in step during drags so onColumnUpdated can find
 * a row by column id. While a row is dragged, onItemMove reorders only the local list. onItemDrop
 * then sends the final position to ModelSyncApi and the view repository. Moves that target
 * position 0 or 1 are ignored, and rows 0 and 1 get no drag listener, so the header and primary
 * column stay in place.
 */
package com.telsavik.airtable.component.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.ContextExtKt;
import com.telsavik.airtable.activity.metadata.EditSingleColumnActivity;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils;
import com.telsavik.airtable.component.view.ColumnConfigIconImageView;
import com.telsavik.airtable.dagger.ApplicationComponentKt;
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.tables.ExternalSyncUtilsKt;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Column;
import com.telsavik.airtable.model.lib.api.ColumnKt;
import com.telsavik.airtable.model.lib.api.DisplayTypeManager;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.session.MobileSessionManagerInstanceKt;
import com.telsavik.airtable.sync.ModelSyncApi;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColumnConfigListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter
{
    private final ViewRepository viewRepository = AirtableApp.Companion.getInstance().getComponent().viewRepository();
    private final ColumnRepository columnRepository = AirtableApp.Companion.getInstance().getComponent().columnRepository();

    /**
     * View types returned by getItemViewType: rows before HEADER_ITEM_OFFSET_COUNT are headers,
     * and the rest are column rows.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_COLUMN_ITEM = 1;
    /**
     * Number of header rows ahead of the columns; subtracting it turns an adapter position into a
     * column index, e.g. position 3 becomes column index 2.
     */
    private final int HEADER_ITEM_OFFSET_COUNT = 1;

    /**
     * Active table and view are captured once at construction, while the header row reads them
     * fresh from the session on each bind.
     */
    private final Table table;
    private final AirtableView mActiveView;

    private final Activity mContext;
    private final OnStartDragListener mDragStartListener;

    /**
     * Contains the columns shown in this list in the order they should be displayed.
     * The first item at position 0 is NOT an actual column but a placeholder column used for the header.
     */
    private final List<Column> mColumnOrder;

    /**
     * Maintains a map of column id to index (position within the recycler view adapter)
     */
    private final Map<String, Integer> mColumnIdToIndex;

    /**
     * Set by onItemMove after any accepted move and never cleared here, so hasOrderChanged reports
     * whether the user reordered at least once during this adapter's life.
     */
    private boolean orderChanged = false;

    public boolean hasOrderChanged() {
        return orderChanged;
    }

    /**
     * Lets the host start a drag of a row when its handle is pressed; onBindViewHolder calls it on
     * ACTION_DOWN.
     */
    public interface OnStartDragListener
    {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    public ColumnConfigListAdapter(Activity context, OnStartDragListener dragListener)
    {
        mContext = context;
        mDragStartListener = dragListener;
        
        MobileSessionManager sessionManager = MobileSessionManagerInstanceKt.getMobileSessionManagerInstance();
        this.table = sessionManager.getActiveTable();
        this.mActiveView = sessionManager.getActiveView();
        this.mColumnOrder = new ArrayList<>();
        this.mColumnIdToIndex = new HashMap<>();

        // Fills the list immediately, so the adapter already has rows before it is attached.
        refreshColumnOrder(sessionManager.getActiveApplicationId());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Header rows inflate a LinearLayout-rooted layout and column rows a RelativeLayout-rooted
        // one; the casts match what each view holder constructor accepts.
        if (viewType == TYPE_HEADER) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.column_config_list_header_item, parent, false);
            return new HeaderItemViewHolder(view);
        } else {
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.column_config_list_item, parent, false);
            return new ColumnItemViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an offset of 1, only position 0 is a header.
        return position < HEADER_ITEM_OFFSET_COUNT ? TYPE_HEADER : TYPE_COLUMN_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Context context = holder.itemView.getContext();

        if (getItemViewType(position) == TYPE_HEADER)
        {
            HeaderItemViewHolder headerItemViewHolder = (HeaderItemViewHolder)holder;

            String headerMessage = context.getString(R.string.edit_columns_description);
            MobileSessionManager sessionManager = MobileSessionManagerInstanceKt.getSessionManager(context);
            Table activeTable = sessionManager.getActiveTable();
            AirtableView activeTableView = sessionManager.getActiveView();
            // The description resource is a format string whose placeholders are filled in order
            // with the table name and the view name.
            String tableNameAndViewName = String.format(headerMessage, activeTable.name, activeTableView.name);

            SpannableStringBuilder spannableMessage = new SpannableStringBuilder();
            spannableMessage.append(tableNameAndViewName);

            // Clearing the transformation method shows the text as built, not altered by any
            // transformation set on the view in the layout.
            headerItemViewHolder.messageView.setTransformationMethod(null);
            headerItemViewHolder.messageView.setText(spannableMessage);
        }
        else
        {
            ColumnItemViewHolder columnItemViewHolder = (ColumnItemViewHolder)holder;

            // Position indexes mColumnOrder directly because the placeholder at index 0 lines list
            // indices up with adapter positions.
            final Column column = mColumnOrder.get(position);

            columnItemViewHolder.columnNameView.setText(column.name);
            columnItemViewHolder.columnTypeView.setText(DisplayTypeManager.getDisplayName(context, column.displayType));
            columnItemViewHolder.columnTypeIconView.update(
                    DisplayTypeManager.getDisplayIconResource(column.displayType),
                    DisplayTypeManager.getIconBackgroundColorResource(column.displayType)
            );

            PercentFrameLayout container = columnItemViewHolder.columnTypeSampleViewContainer;

            // Recycled holders still hold the previous column's preview, so the container is
            // emptied first; when the column type supplies no preview it stays empty.
            container.removeAllViews();

            View sampleView = ApplicationComponentKt.getColumnTypeProvider(AirtableApp.Companion.getInstance().getComponent(), column.type).getColumnConfigPreviewView(context, columnItemViewHolder.columnTypeSampleViewContainer, column.displayType, column.typeOptions);
            if (sampleView != null)
            {
                container.addView(sampleView);
            }

            // The primary column (position 1, right after the header) is locked and can't be dragged.
            boolean columnLocksNeededForPositionInList = position <= 1;

            // Locked rows get a different handle image from Utils.getDragHandleResource.
            columnItemViewHolder.dragHandle.setImageResource(Utils.getDragHandleResource(columnLocksNeededForPositionInList));
            // mutate() gives this row its own drawable state, so the color filter does not reach
            // other users of the same drawable resource.
            columnItemViewHolder.dragHandle.getDrawable().mutate().setColorFilter(
                    ContextCompat.getColor(columnItemViewHolder.dragHandle.getContext(), R.color.column_config_action_icon_color),
                    PorterDuff.Mode.SRC_IN);

            // Externally synced columns show a sync icon instead of the dropdown and cannot be
            // opened for editing.
            final boolean editTransmission = ExternalSyncUtilsKt.isColumnExternallySynced(table, column.id);

            columnItemViewHolder.dropdownIcon.setVisibility(!editTransmission ? View.VISIBLE : View.GONE);
            columnItemViewHolder.syncIcon.setVisibility(editTransmission ? View.VISIBLE : View.GONE);

            if (columnLocksNeededForPositionInList)
            {
                // Clearing the listener matters because a recycled holder may still carry the drag
                // listener from an unlocked row.
                columnItemViewHolder.dragHandle.setOnTouchListener(null);
            }
            else
            {
                // The drag starts on the first touch (ACTION_DOWN); returning false leaves the
                // event unconsumed so the view still receives it.
                columnItemViewHolder.dragHandle.setOnTouchListener((view, motionEvent) -> {
                    if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN)
                    {
                        mDragStartListener.onStartDrag(columnItemViewHolder);
                    }
                    return false;
                });
            }

            columnItemViewHolder.clickableCardWrapper.setOnClickListener((view -> {
                if (editTransmission)
                {
                    ErrorDialogUtils.INSTANCE.showErrorDialog(context, R.string.column_config_external_sync);
                }
                else
                {
                    // The lock flag tells the edit screen that this row is the primary column.
                    EditSingleColumnActivity.start(mContext, column, columnLocksNeededForPositionInList);
                }
            }));
        }
    }

    public class HeaderItemViewHolder extends RecyclerView.ViewHolder
    {
        public TextView messageView;

        public HeaderItemViewHolder(ViewGroup v) {
            super(v);
            messageView = v.findViewById(R.id.message_textview);
        }
    }

    public class ColumnItemViewHolder extends RecyclerView.ViewHolder
    {
        public ViewGroup clickableCardWrapper;
        public TextView columnNameView;
        public TextView columnTypeView;
        public ColumnConfigIconImageView columnTypeIconView;
        public PercentFrameLayout columnTypeSampleViewContainer;
        public ImageView dragHandle;
        public ImageView dropdownIcon;
        public ImageView syncIcon;

        public ColumnItemViewHolder(RelativeLayout v)
        {
            super(v);
            clickableCardWrapper = v.findViewById(R.id.clickable_portion_wrapper);
            columnNameView = v.findViewById(R.id.column_name);
            columnTypeView = v.findViewById(R.id.column_type);
            columnTypeIconView = v.findViewById(R.id.column_type_icon);
            columnTypeSampleViewContainer = v.findViewById(R.id.column_type_sample_container);
            dragHandle = v.findViewById(R.id.drag_handle_imageview);
            dropdownIcon = v.findViewById(R.id.dropdown_icon);
            syncIcon = v.findViewById(R.id.sync_icon);
        }
    }

    @Override
    public int getItemCount()
    {
        // Includes the placeholder, so a table with 5 listed columns gives 6 rows.
        return mColumnOrder.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition)
    {
        // Targets 0 (header) and 1 (primary column) are rejected, so nothing can be moved above
        // the primary column.
        if (toPosition > 1)
        {
            // A multi-step move is done as adjacent swaps so the other rows keep their order;
            // moving from 4 to 2 swaps 4 with 3, then 3 with 2, pushing the rows formerly at 2 and
            // 3 down to 3 and 4.
            if (fromPosition < toPosition)
            {
                for (int i = fromPosition; i < toPosition; i++)
                {
                    swapColumns(i, i + 1);
                }
            }
            else
            {
                for (int i = fromPosition; i > toPosition; i--)
                {
                    swapColumns(i, i - 1);
                }
            }

            // Only the list and map have changed so far; nothing is persisted until onItemDrop.
            notifyItemMoved(fromPosition, toPosition);

            orderChanged = true;
        }
    }

    @Override
    public void onItemDrop(int fromPosition, int toPosition, RecyclerView.ViewHolder holder)
    {
        if (toPosition > 1) {
            // Adapter position minus the header row, e.g. dropping at position 3 gives column
            // index 2.
            int toIndex = toPosition - HEADER_ITEM_OFFSET_COUNT;
            // After onItemMove the dropped column already sits at toPosition, so its id is read
            // from there.
            String columnId = mColumnOrder.get(toPosition).id;

            String applicationId = MobileSessionManagerInstanceKt.getMobileSessionManagerInstance().getActiveApplicationId();
            // Without an active application id nothing is persisted, although the on-screen order
            // has already changed.
            if (applicationId != null) {

                // The index sent to ModelSyncApi depends on direction: a downward move passes
                // toPosition and an upward move passes toIndex, while the local view repository
                // always receives toIndex.
                if (fromPosition < toPosition) {
                    ModelSyncApi.moveColumn(applicationId, table.id, mActiveView.stringId, columnId, toPosition);
                } else {
                    ModelSyncApi.moveColumn(applicationId, table.id, mActiveView.stringId, columnId, toIndex);
                }
                // TODO: should really verify the clientUpdatedAt on the view to make sure that we're applying to the actual
                // latest view in the DB (otherwise the move should fail)
                viewRepository.moveViewColumnToVisibleIndex(
                        mActiveView.stringId, columnId, toIndex);
            }
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        // Every row, header included, reports vertical movement; onItemMove and the handle
        // listeners are what keep the first two rows fixed.
        return ReorderOnlyItemTouchHelperCallback.VERTICAL_LAYOUT_MOVEMENT_FLAGS;
    }

    /**
     * Swaps two rows in both the list and the id-to-index map, keeping mColumnIdToIndex.get(id)
     * equal to that column's position in mColumnOrder.
     */
    private void swapColumns(int pos1, int pos2)
    {
        String columnId1 = mColumnOrder.get(pos1).id;
        String columnId2 = mColumnOrder.get(pos2).id;

        // swap the index mapping and the actual list order
        mColumnIdToIndex.put(columnId1, pos2);
        mColumnIdToIndex.put(columnId2, pos1);
        Collections.swap(mColumnOrder, pos1, pos2);
    }

    public void onColumnUpdated(String columnId)
    {
        // Ids not present in this list are ignored.
        Integer columnIndex = mColumnIdToIndex.get(columnId);
        if (columnIndex != null)
        {
            ColumnRepository columnRepository = ContextExtKt.getAppEntryPoint(mContext).columnRepository();
            String applicationId = MobileSessionManagerInstanceKt.getMobileSessionManagerInstance().getActiveApplicationId();
            if (applicationId != null) {
                // The column is reloaded from the repository and replaces its row in place, then
                // only that row is rebound; with no active application id nothing changes.
                Column column = columnRepository.getColumnJvm(applicationId, columnId);
                mColumnOrder.set(columnIndex, column);
                notifyItemChanged(columnIndex);
            }
        }
    }

    /**
     * Rebuilds the whole list and index map from the repository, discarding any local order not
     * yet persisted, and rebinds every row.
     */
    public void refreshColumnOrder(String applicationId)
    {
        // Clear the existing list and build a new list from the current view/table.
        mColumnOrder.clear();

        // Add empty column for header
        mColumnOrder.add(ColumnKt.placeholderColumn());
        List<Column> visibleColumns;
        // For a calendar view, also show the hidden columns, listed last
        if ("calendar".equals(mActiveView.type)) {
            visibleColumns = columnRepository.getActiveTableColumnOrderWithHiddenLast(applicationId);
        } else {
            visibleColumns = columnRepository.getActiveTableVisibleColumnOrder(applicationId);
        }
        mColumnOrder.addAll(visibleColumns);

        // The placeholder's id is mapped to index 0 as well; the map is rebuilt after the list is
        // complete so each index matches the final order.
        mColumnIdToIndex.clear();
        for (int i = 0; i < mColumnOrder.size(); i++)
        {
            mColumnIdToIndex.put(mColumnOrder.get(i).id, i);
        }

        notifyDataSetChanged();
    }
}
