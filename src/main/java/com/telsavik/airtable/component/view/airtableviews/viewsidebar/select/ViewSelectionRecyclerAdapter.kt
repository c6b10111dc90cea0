/*
 * Shows section headers and view rows as one flat list in the sidebar and turns drag-and-drop on
 * it into listener calls. setViewData replaces the list and the state that binding reads, and
 * onBindViewHolder fills each holder from it, routing taps and edit clicks to ActionsListener.
 * During a drag, getMovementFlags decides what may be picked up, onItemMove reorders the local
 * list step by step, onItemDrop works out where the item landed and reports it, and
 * onItemMoveCancelled reports an abandoned header drag.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.api.AppBlanket
import com.telsavik.airtable.model.api.ViewSection

/**
 * The views of the sidebar: section headers, each followed by its views. Views can be dragged into
 * any section; section headers (not the "more" header) can be dragged past each other.
 */
class ViewSelectionRecyclerAdapter :
    RecyclerView.Adapter<ViewSelectionBaseHolder>(),
    ReorderOnlyItemTouchHelperCallback.CancellableReorderOnlyItemTouchHelperAdapter {

    /**
     * For a moved view, targetIndex counts only the views inside the target section. For a moved
     * section, it counts the ordinary headers before it.
     */
    interface ActionsListener {
        fun openView(airtableView: AirtableView)
        fun onViewMoved(viewId: String, viewSectionId: String?, targetIndex: Int)
        fun onViewSectionMoved(viewSectionId: String, targetIndex: Int)
        fun onViewSectionMoveCancel()
        fun onEditViewSection(viewSection: ViewSection)
    }

    /**
     * Headers and their views in display order; a view belongs to the nearest header above it.
     */
    private val items = mutableListOf<ViewSelectionData>()
    private var actionsListener: ActionsListener? = null
    private var canEditViewSections = false
    private var hasViewSections = false
    private var appBlanket: AppBlanket? = null
    private var activeViewId: String? = null

    fun setActionsListener(listener: ActionsListener?) {
        actionsListener = listener
    }

    fun setCanEditViewSections(canEdit: Boolean) {
        canEditViewSections = canEdit
    }

    /**
     * Only replaces the stored rows and flags and sends no change notification, so rows redraw
     * only when the adapter is told to refresh.
     */
    fun setViewData(
        viewSelectionData: List<ViewSelectionData>,
        hasViewSections: Boolean,
        appBlanket: AppBlanket?,
        activeViewId: String?,
    ) {
        items.clear()
        items.addAll(viewSelectionData)
        this.hasViewSections = hasViewSections
        this.appBlanket = appBlanket
        this.activeViewId = activeViewId
    }

    /**
     * Returns -1 when no view row has that id; header rows never match.
     */
    fun indexOfViewId(viewId: String): Int =
        items.indexOfFirst { it is ViewSelectionData.SelectionRow && it.airtableView.id.value == viewId }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewSelectionBaseHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The more header shares the header layout. Any view type other than the three constants
        // gets a bare empty view, which binding leaves alone.
        return when (viewType) {
            HEADER_ROW, MORE_HEADER_ROW -> ViewSelectionBaseHolder.ViewHeaderRowHolder(
                view = inflater.inflate(R.layout.view_selection_header_row, parent, false),
                isMoreHeader = viewType == MORE_HEADER_ROW,
                onDragStart = {},
                onDragEnd = {},
            )
            SELECTION_ROW -> ViewSelectionBaseHolder.ViewSelectionRowHolder(
                ViewSelectionRow(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
            )
            else -> ViewSelectionBaseHolder.EmptyViewSelectionViewHolder(android.view.View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: ViewSelectionBaseHolder, position: Int) {
        when (holder) {
            is ViewSelectionBaseHolder.ViewHeaderRowHolder -> {
                // A selection row reaching a header holder returns without binding, so the holder
                // keeps whatever it showed before.
                val viewSection = when (val item = items[position]) {
                    is ViewSelectionData.HeaderRow -> item.viewSection
                    is ViewSelectionData.MoreHeaderRow -> item.viewSection
                    is ViewSelectionData.SelectionRow -> return
                }
                holder.viewSectionId = viewSection.id
                holder.label.text = viewSection.name
                // Only ordinary headers offer editing, and only when canEditViewSections is set; a
                // later change to the flag shows only as rows are bound again.
                holder.editButton.visibility =
                    if (!holder.isMoreHeader && canEditViewSections) android.view.View.VISIBLE else android.view.View.GONE
                holder.editButton.setOnClickListener { actionsListener?.onEditViewSection(viewSection) }
            }
            is ViewSelectionBaseHolder.ViewSelectionRowHolder -> {
                // The row at a selection holder's position is expected to be a SelectionRow; any
                // other item makes this cast throw.
                val airtableView = (items[position] as ViewSelectionData.SelectionRow).airtableView
                holder.itemView.bindView(
                    airtableView = airtableView,
                    appBlanket = appBlanket,
                    isSelected = airtableView.id.value == activeViewId,
                    onSelectView = { actionsListener?.openView(it) },
                    // Views inside a section are indented under its header.
                    addPadding = hasViewSections,
                )
            }
            is ViewSelectionBaseHolder.EmptyViewSelectionViewHolder -> Unit
        }
    }

    /**
     * View rows can always be dragged, while headers can be dragged only when they are ordinary
     * and editing is allowed. Returning 0 keeps the more header and empty rows fixed.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        when (viewHolder) {
            is ViewSelectionBaseHolder.ViewSelectionRowHolder ->
                ReorderOnlyItemTouchHelperCallback.VERTICAL_LAYOUT_MOVEMENT_FLAGS
            is ViewSelectionBaseHolder.ViewHeaderRowHolder ->
                if (!viewHolder.isMoreHeader && canEditViewSections) {
                    ReorderOnlyItemTouchHelperCallback.VERTICAL_LAYOUT_MOVEMENT_FLAGS
                } else {
                    0
                }
            else -> 0
        }

    /**
     * Runs for each step of a drag. A refused step returns before the list changes, so the dragged
     * row stays where it is.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val moved = items[fromPosition]
        val target = items[toPosition]
        when (moved) {
            // A view may not move above the first header when there are sections.
            is ViewSelectionData.SelectionRow ->
                if (hasViewSections && toPosition == 0) return
            // A section header only trades places with another movable header.
            is ViewSelectionData.HeaderRow ->
                if (target !is ViewSelectionData.HeaderRow) return
            is ViewSelectionData.MoreHeaderRow -> return
        }
        // Moving from 3 to 1 removes the item at 3 and inserts it at 1, shifting the old rows 1
        // and 2 down by one, which is what notifyItemMoved(3, 1) announces.
        items.removeAt(fromPosition)
        items.add(toPosition, moved)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemDrop(fromPosition: Int, toPosition: Int, viewHolder: RecyclerView.ViewHolder) {
        // Takes the holder's current position, since onItemMove has already moved the row. A
        // holder with no position reports nothing.
        val dropPosition = viewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        when (val dropped = items[dropPosition]) {
            is ViewSelectionData.SelectionRow -> {
                // Scans upward for the nearest row that is not a view, which is the header of the
                // section the view landed in.
                val headerPosition = (dropPosition - 1 downTo 0).firstOrNull { items[it] !is ViewSelectionData.SelectionRow }
                val header = headerPosition?.let { items[it] }
                // A more header, or no header at all, gives a null section id.
                val viewSectionId = (header as? ViewSelectionData.HeaderRow)?.viewSection?.id
                // With a header at 2 and the view dropped at 5, targetIndex is 5 - 2 - 1 = 2. With
                // no header above, -1 stands in, so a drop at 3 gives 3.
                val targetIndex = dropPosition - (headerPosition ?: -1) - 1
                actionsListener?.onViewMoved(dropped.airtableView.id.value, viewSectionId, targetIndex)
            }
            is ViewSelectionData.HeaderRow -> {
                // Counts only the ordinary headers above the drop, so a header dropped with two of
                // them above it gets index 2.
                val targetIndex = items.take(dropPosition).count { it is ViewSelectionData.HeaderRow }
                actionsListener?.onViewSectionMoved(dropped.viewSection.id, targetIndex)
            }
            is ViewSelectionData.MoreHeaderRow -> Unit
        }
    }

    /**
     * Only header drags report a cancel; a cancelled view drag sends nothing.
     */
    override fun onItemMoveCancelled(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is ViewSelectionBaseHolder.ViewHeaderRowHolder) {
            actionsListener?.onViewSectionMoveCancel()
        }
    }

    /**
     * Row kinds that onCreateViewHolder compares against the viewType of each item.
     */
    private companion object {
        const val HEADER_ROW = 1
        const val MORE_HEADER_ROW = 2
        const val SELECTION_ROW = 3
    }
}
