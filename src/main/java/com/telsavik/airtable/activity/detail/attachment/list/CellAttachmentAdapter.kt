/*
 * Shows a cell's attachments in a RecyclerView and lets the user drag attachments into a new
 * order. Uploaded attachments fill adapter positions below attachments.size, and pending uploads
 * fill the positions after them. init sets isReversed, and updateAttachments reads it, so init
 * must run first for the reversal to apply to incoming lists. Dragging swaps entries in the local
 * list. On drop, the list is put back in the order the caller gave, converted to JSON and reported
 * through the callback with the target index.
 */
package com.telsavik.airtable.activity.detail.attachment.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.detail.attachment.FullscreenAttachmentActivity
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.dagger.getColumnTypeProvider
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.CommentCounts
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.upload.PendingAttachment
import com.telsavik.airtable.usersession.OnCellValueSetCallback

import java.util.Collections

/** Updates the view for CellAttachmentContract */
class CellAttachmentAdapter:
    RecyclerView.Adapter<CellAttachmentViewHolder>(),
    ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter {

    /**
     * getItemViewType returns these ordinals and onCreateViewHolder matches on them, so the two
     * must stay in step.
     */
    private enum class ViewType {
        ATTACHMENT, PENDING_PLACEHOLDER,
    }

    private var callback: OnCellValueSetCallback? = null
    /**
     * When true, both lists are stored in the reverse of the order the caller gives, and
     * onItemDrop reverses again before reporting.
     */
    private var isReversed: Boolean = false
    /**
     * Holds empty ids until init runs, and the click handler passes these ids through.
     */
    private var cellContext: CellContext = CellContext("", "", "", "")
    private var attachments: MutableList<AttachmentWithSignedUrl> = mutableListOf()
    /**
     * Keyed by attachment id; updateAttachmentCounts replaces the whole map.
     */
    private val attachmentCommentCounts: MutableMap<String, CommentCounts> = mutableMapOf()
    private var pendingAttachments: MutableList<PendingAttachment> = mutableListOf()

    fun init(
        cellContext: CellContext,
        isReversed: Boolean,
        callback: OnCellValueSetCallback?,
    ) {
        this.cellContext = cellContext
        this.isReversed = isReversed
        this.callback = callback
    }

    fun updateAttachments(
        attachments: List<AttachmentWithSignedUrl>,
        pendingAttachments: List<PendingAttachment>,
    ) {
        // Copies into mutable lists so onItemMove can swap in place; for example, input [A, B, C]
        // with isReversed is stored as [C, B, A].
        this.attachments = (if (isReversed) attachments.reversed() else attachments).toMutableList()
        this.pendingAttachments = (if (isReversed) pendingAttachments.reversed() else pendingAttachments).toMutableList()
        notifyDataSetChanged()
    }

    fun updateUploadStatus(attachmentId: String, percentUploaded: Double) {
        // A pending item whose id is not found leaves the list unchanged and sends no
        // notification.
        val index = pendingAttachments.indexOfFirst { pattachment ->
            pattachment.attachmentId.value == attachmentId
        }
        if (index == -1) {
            return
        }
        pendingAttachments[index] = pendingAttachments[index].copy(percentUploaded = percentUploaded)
        // Pending items sit after the attachments, so with 3 attachments, pending index 1 is
        // adapter position 4.
        notifyItemChanged(index + attachments.size)
    }

    fun updateAttachmentCounts(attachmentCommentCounts: Map<String, CommentCounts>?) {
        this.attachmentCommentCounts.clear()
        // A null map leaves the counts empty, so every attachment shows 0.
        if (attachmentCommentCounts != null) {
            this.attachmentCommentCounts.putAll(attachmentCommentCounts)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellAttachmentViewHolder {
        return when (viewType) {
            // Any int not produced by getItemViewType fails immediately instead of creating a
            // wrong holder.
            ViewType.PENDING_PLACEHOLDER.ordinal -> CellAttachmentViewHolder.PendingPlaceholder(
                LayoutInflater.from(
                    parent.context,
                ).inflate(R.layout.record_detail_pending_attachment_item, parent, false),
            )
            ViewType.ATTACHMENT.ordinal -> CellAttachmentViewHolder.Attachment(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.record_detail_attachments_item, parent, false),
            )
            else -> error("MultipleAttachmentAdapter hit an unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: CellAttachmentViewHolder, position: Int) {
        // Skips binding for a position past the current item count.
        if (position >= itemCount) return
        when (holder) {
            is CellAttachmentViewHolder.PendingPlaceholder -> {
                // With 2 attachments, adapter position 3 maps to pending index 1.
                val attachmentIndex = position - attachments.size
                holder.bindData(pendingAttachments[attachmentIndex])
            }
            is CellAttachmentViewHolder.Attachment -> {
                val attachment = attachments[position]
                // The listener is set again on every bind so a recycled view opens the attachment
                // it now shows; a missing id is passed as an empty string.
                holder.itemView.setOnClickListener {
                    FullscreenAttachmentActivity.start(
                        context = it.context,
                        applicationId = cellContext.applicationId,
                        tableId = cellContext.tableId,
                        rowId = cellContext.rowId,
                        columnId = cellContext.columnId,
                        attachmentId = attachment.attachment.id ?: "",
                    )
                }
                // An attachment with no entry in the counts map shows a total of 0.
                holder.bindData(
                    attachment.attachment,
                    attachment.signedUrl,
                    attachmentCommentCounts.getOrDefault(attachment.attachment.id, CommentCounts(0)).total,
                )
            }
        }
    }

    override fun getItemCount(): Int = attachments.size + pendingAttachments.size

    override fun getItemViewType(position: Int): Int = if (position < attachments.size) {
        ViewType.ATTACHMENT.ordinal
    } else {
        ViewType.PENDING_PLACEHOLDER.ordinal
    }

    /**
     * Moves the dragged attachment one swap at a time; for example, with 3 attachments and 2
     * pending, a drag from 0 to 4 is clamped to 2, and the swaps (0,1) and (1,2) put the item at
     * 2.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Keep the target within the attachments, never past the last one.
        val toPositionShrunk = toPosition.coerceAtMost(attachments.size - 1)

        if (fromPosition < toPositionShrunk) {
            for (i in fromPosition until toPositionShrunk) {
                Collections.swap(attachments, i, i + 1)
            }
        } else {
            // Moving toward the start bubbles the item down; from 2 to 0 the swaps are (2,1) then
            // (1,0).
            for (i in fromPosition downTo toPositionShrunk + 1) {
                Collections.swap(attachments, i, i - 1)
            }
        }
        // Notifies with the clamped target so the views match the list.
        notifyItemMoved(fromPosition, toPositionShrunk)
    }

    override fun onItemDrop(fromPosition: Int, toPosition: Int, viewHolder: RecyclerView.ViewHolder) {
        // Keep the target within the attachments, never past the last one.
        val toPositionShrunk = toPosition.coerceAtMost(attachments.size - 1)

        // The reported id is that of the attachment now at the clamped target position.
        val attachmentId = attachments[toPositionShrunk].attachment.id
        // Reverses back to the caller's order so the reported value matches the order the cell was
        // given in.
        val attachmentList = if (isReversed) {
            attachments.map { it.attachment }.reversed()
        } else {
            attachments.map { it.attachment }.toMutableList()
        }
        // Carries the whole reordered list as JSON along with the moved id and target index for a
        // REORDER action.
        val metadata = OnCellValueSetCallback.Metadata(
            AirtableApp.instance.component.getColumnTypeProvider(
                ColumnType.MULTIPLE_ATTACHMENT,
            ).convertJavaRepresentationToJsonElement(attachmentList),
            actionType = OnCellValueSetCallback.CellValueActionType.REORDER,
            attachmentId = attachmentId,
            targetIndex = if (isReversed) {
                // With 4 attachments, displayed index 0 becomes index 3.
                getUnreversedIndex(toPositionShrunk)
            } else {
                toPositionShrunk
            },
        )
        // When no callback was given, nothing is reported.
        callback?.onCellValueSet(metadata)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when (viewHolder) {
            is CellAttachmentViewHolder.Attachment -> {
                // Only attachment holders can be dragged; pending placeholders get 0 flags and
                // stay in place.
                ReorderOnlyItemTouchHelperCallback.FLOW_LAYOUT_MOVEMENT_FLAGS
            }

            else -> 0
        }
    }

    /**
     * Maps a displayed index back to the unreversed order; with 5 attachments, index 1 maps to 3.
     */
    private fun getUnreversedIndex(index: Int): Int {
        // Uses attachments.size only, since pending items are not part of the cell value.
        return attachments.size - 1 - index
    }
}
