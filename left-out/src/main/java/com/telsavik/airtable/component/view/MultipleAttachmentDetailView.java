/*
 * RecyclerView that shows a cell's attachments as a grid of thumbnails with file names and lets
 * the user drag them into a new order. initialize reads whether the column's type options ask for
 * reversed order and builds the grid and adapter. initializeReordering must follow it to attach
 * the drag helper and the callback that receives the new value. The adapter keeps attachments in
 * display order, reversing them on input when the column is reversed. On drop it reverses a copy
 * back, converts it to JSON through the multiple-attachment type provider and reports it with the
 * moved attachment's id and target index.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.detail.FullscreenAttachmentActivity;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.lib.ItemTouchHelperViewHolder;
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback;
import com.telsavik.airtable.model.lib.api.Attachment;
import com.telsavik.airtable.model.api.ColumnType;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.model.utils.AttachmentExtKt;
import com.telsavik.airtable.model.utils.ModelUtils;
import com.telsavik.airtable.type.provider.MultipleAttachmentColumnTypeProvider;
import com.telsavik.airtable.type.provider.base.OnCellValueSetCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultipleAttachmentDetailView extends RecyclerView {
    private static final float ON_LONGPRESS_SCALE_FACTOR = 1.2f;
    private String mColumnId;
    private String mRowId;
    private MultipleAttachmentAdapter mMultipleAttachmentAdapter;
    private String mTableId;
    private OnCellValueSetCallback mCallback;
    private ReorderOnlyItemTouchHelperCallback mTouchHelperCallback;
    private boolean mIsReversed;

    public MultipleAttachmentDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before any other method here, since updateAttachments and initializeReordering both
     * use the adapter created at the end.
     */
    public void initialize(String tableId, String rowId, String columnId) {
        this.mTableId = tableId;
        this.mRowId = rowId;
        this.mColumnId = columnId;
        this.mIsReversed = ModelUtils.isReversedFromTypeOptions(MobileSessionManager.getInstance()
                .getTableComponentById(tableId).tableDataManager().getColumn(columnId).typeOptions);
        setHasFixedSize(true);
        int spanCount = getContext().getResources().getInteger(R.integer.attachments_grid_num_columns);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        setLayoutManager(gridLayoutManager);
        gridLayoutManager.setAutoMeasureEnabled(true);
        this.mMultipleAttachmentAdapter = new MultipleAttachmentAdapter(this.mTableId, this.mRowId, this.mColumnId, this.mIsReversed);
        setAdapter(this.mMultipleAttachmentAdapter);
    }

    /**
     * Passes the adapter as the drag callback's target, so initialize must have run first;
     * dragging is enabled right away.
     */
    public void initializeReordering(OnCellValueSetCallback callback) {
        this.mCallback = callback;
        this.mTouchHelperCallback = new ReorderOnlyItemTouchHelperCallback(this.mMultipleAttachmentAdapter);
        new ItemTouchHelper(this.mTouchHelperCallback).attachToRecyclerView(this);
        this.mTouchHelperCallback.setEditable(true);
    }

    public void updateAttachments(List<Attachment> attachments) {
        this.mMultipleAttachmentAdapter.updateAttachments(attachments);
    }

    /**
     * Throws UnsupportedOperationException if initializeReordering has not run, because there is
     * no touch helper callback to toggle yet.
     */
    public void setCanReorder(boolean canReorder) {
        ReorderOnlyItemTouchHelperCallback reorderOnlyItemTouchHelperCallback = this.mTouchHelperCallback;
        if (reorderOnlyItemTouchHelperCallback == null) {
            throw new UnsupportedOperationException("Must initialize reordering before toggling behavior");
        }
        reorderOnlyItemTouchHelperCallback.setEditable(canReorder);
    }

    public class MultipleAttachmentAdapter extends RecyclerView.Adapter<MultipleAttachmentAdapter.ViewHolder> implements ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter {
        private String mColumnId;
        private List<Attachment> mAttachments;
        private String mRowId;
        private String mTableId;
        private boolean mReversed;

        public MultipleAttachmentAdapter(String tableId, String rowId, String columnId, boolean isReversed) {
            this.mTableId = tableId;
            this.mRowId = rowId;
            this.mColumnId = columnId;
            this.mAttachments = new ArrayList<>();
            this.mReversed = isReversed;
        }

        /**
         * A null list clears the current one; otherwise the caller's list is kept by reference
         * and, for a reversed column, reversed in place, so the caller's list changes too and
         * later drags reorder that same list.
         */
        public void updateAttachments(List<Attachment> attachments) {
            if (attachments == null) {
                this.mAttachments.clear();
            } else {
                this.mAttachments = attachments;
                if (this.mReversed) {
                    Collections.reverse(this.mAttachments);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(MultipleAttachmentDetailView.this.getContext()).inflate(R.layout.record_detail_attachments_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Skips positions past the end of the list, leaving the holder as it was.
            if (position >= getItemCount()) {
                return;
            }
            Attachment attachment = this.mAttachments.get(position);
            // The default preview is loaded first and then replaced by a second load into the same
            // ImageView. That second load uses the attachment's large thumbnail when present,
            // otherwise the default preview for images or a type-based thumbnail for other files.
            String defaultImageUrl = "https://dl.assets.example/imagePreview_large.png";
            Glide.with(MultipleAttachmentDetailView.this.getContext()).load(defaultImageUrl).into(holder.attachmentImage);
            if (TextUtils.isEmpty(attachment.largeThumbUrl)) {
                String url = attachment.isImage() ? defaultImageUrl : AttachmentExtKt.defaultThumbnailUrl(attachment);
                Glide.with(MultipleAttachmentDetailView.this.getContext()).load(url).into(holder.attachmentImage);
            } else {
                Glide.with(MultipleAttachmentDetailView.this.getContext()).load(attachment.largeThumbUrl).into(holder.attachmentImage);
            }
            holder.attachmentLabel.setText(attachment.filename);
        }

        @Override
        public int getItemCount() {
            return this.mAttachments.size();
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Adjacent swaps shift every item in between by one instead of swapping the two ends;
            // for [A,B,C], moving 0 to 2 gives [B,A,C] and then [B,C,A].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(this.mAttachments, i, i + 1);
                }
            } else {
                for (int i2 = fromPosition; i2 > toPosition; i2--) {
                    Collections.swap(this.mAttachments, i2, i2 - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemDrop(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder) {
            // onItemMove has already moved the dragged item, so the attachment now at toPosition
            // is the moved one.
            String movedAttachmentId = this.mAttachments.get(toPosition).id;
            // Reverses a copy so the displayed order stays as it is while the reported value is
            // back in stored order.
            List<Attachment> updatedAttachmentList = new ArrayList<>(this.mAttachments);
            if (this.mReversed) {
                Collections.reverse(updatedAttachmentList);
            }
            MultipleAttachmentColumnTypeProvider typeProvider = (MultipleAttachmentColumnTypeProvider) AirtableApp.getInstance().getComponent().getColumnTypeProvider(ColumnType.MULTIPLE_ATTACHMENT);
            JsonElement jsonElement = typeProvider.convertJavaRepresentationToJsonElement(updatedAttachmentList);
            OnCellValueSetCallback.Metadata metadata = new OnCellValueSetCallback.Metadata();
            metadata.isFromReorder = true;
            metadata.attachmentId = movedAttachmentId;
            // For a reversed column the display index is mapped back to stored order; mCallback is
            // only set by initializeReordering.
            metadata.targetIndex = this.mReversed ? getUnreversedIndex(toPosition) : toPosition;
            metadata.value = jsonElement;
            MultipleAttachmentDetailView.this.mCallback.onCellValueSet(metadata);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return ReorderOnlyItemTouchHelperCallback.FLOW_LAYOUT_MOVEMENT_FLAGS;
        }

        private int getUnreversedIndex(int reversedIndex) {
            // Mirrors an index across the list: with 5 items, display index 1 maps to 4 - 1 = 3.
            return (getItemCount() - 1) - reversedIndex;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
            public ImageView attachmentImage;
            public TextView attachmentLabel;

            public ViewHolder(View itemView) {
                super(itemView);
                this.attachmentImage = (ImageView) itemView.findViewById(R.id.attachment_image);
                this.attachmentLabel = (TextView) itemView.findViewById(R.id.attachment_label);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the whole list as JSON in display order together with this
                        // holder's adapter position, so the fullscreen view opens on the tapped
                        // attachment.
                        FullscreenAttachmentActivity.start(MultipleAttachmentDetailView.this.getContext(), new Gson().toJson(MultipleAttachmentAdapter.this.mAttachments), ViewHolder.this.getAdapterPosition(), MultipleAttachmentAdapter.this.mTableId, MultipleAttachmentAdapter.this.mRowId, MultipleAttachmentAdapter.this.mColumnId);
                    }
                });
            }

            @Override
            public void onItemSelected() {
                // Enlarges the item by 1.2 while it is being dragged; onItemClear resets the scale
                // to 1.
                this.itemView.setScaleX(ON_LONGPRESS_SCALE_FACTOR);
                this.itemView.setScaleY(ON_LONGPRESS_SCALE_FACTOR);
            }

            @Override
            public void onItemClear() {
                this.itemView.setScaleX(1.0f);
                this.itemView.setScaleY(1.0f);
            }
        }
    }
}
