/*
 * Supplies the cards for one kanban group. Row ids are never stored: every read of rowIds asks
 * dataManager for the rows of the current groupKey, so the count, positions and bindings follow
 * the data manager's state. updateData switches the group, search query and row units, then
 * rebinds everything. Each bind reads the active table, view and columns from the repositories and
 * the session, fills the card, then hides the card being dragged and sets its height.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.stack

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.component.view.airtableviews.kanban.KanbanCardViewHolder
import com.telsavik.airtable.component.view.airtableviews.kanban.KanbanDataManager
import com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop.KanbanDragDropManager
import com.telsavik.airtable.component.view.airtableviews.shared.RecordItemCard
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.MobileSessionManager

class KanbanCardStackAdapter(
    private val context: Context,
    private val dragDropManager: KanbanDragDropManager,
    private val dataManager: KanbanDataManager,
    internal val scrollToPosition: (childIndex: Int) -> Unit,
    private val onRowOpened: (tableId: TableId, viewId: ViewId, rowId: RowId) -> Unit,
) : RecyclerView.Adapter<KanbanCardViewHolder>() {
    private val mobileSessionManager: MobileSessionManager

    private val appEntryPoint = context.getAppEntryPoint()

    private val tableRepository = appEntryPoint.tableRepository()

    private val rowRepository = appEntryPoint.rowRepository()

    private val columnRepository = appEntryPoint.columnRepository()

    private val applicationRepository = appEntryPoint.applicationRepository()

    /**
     * Recomputed on every read, so each bind gets the current visible column order with null
     * entries dropped.
     */
    private val columns: List<Column>
        get() = columnRepository.getActiveTableVisibleColumnOrder(
            applicationId = applicationRepository.getActiveApplicationId()
        ).filterNotNull()

    /**
     * Read once in init and used as the fixed height of the dragged card when the drag manager
     * reports it is over the maximum.
     */
    private val maxDragCardHeight: Int
    /**
     * Passed unchanged to every card bind and replaced as a whole by updateData.
     */
    private var tableIdToRowUnit: Map<String, RowUnit> = emptyMap()
    private var currentSearchQuery: String? = null

    init {
        mobileSessionManager = context.getActiveSessionEntryPoint().sessionManager()
        maxDragCardHeight = context.resources.getDimensionPixelSize(R.dimen.record_item_card_max_drag_height)
    }

    /**
     * Chooses which group's rows rowIds returns.
     */
    var groupKey: String = ""

    fun updateData(
        groupKey: String,
        searchQuery: String?,
        tableIdToRowUnit: Map<String, RowUnit>,
    ) {
        this.groupKey = groupKey
        this.currentSearchQuery = searchQuery
        this.tableIdToRowUnit = tableIdToRowUnit
        // No diff is computed, so every visible card is rebound.
        notifyDataSetChanged()
    }

    /**
     * Not cached: getItemCount, getPosition and onBindViewHolder each fetch the list again, so
     * they agree only while the data manager doesn't change without a notify.
     */
    private val rowIds: List<String>
        get() {
            return dataManager.getRowIds(groupKey)
        }

    /**
     * Returns -1 when the row is not in this group.
     */
    fun getPosition(rowId: String): Int {
        return rowIds.indexOf(rowId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KanbanCardViewHolder {
        val recordItemCard = RecordItemCard(context, false)
        val layoutParams = recordItemCard.layoutParams as ViewGroup.MarginLayoutParams
        val cardMargin =
            recordItemCard.resources.getDimensionPixelSize(R.dimen.padding_small)
        layoutParams.setMargins(cardMargin, cardMargin, cardMargin, cardMargin)
        recordItemCard.layoutParams = layoutParams
        // The table and view ids are read from the session when the card is opened, not when the
        // holder is created.
        recordItemCard.callbacks = (object : RecordItemCard.Callbacks {
            override fun onOpenDetailedRecord(rowId: String) {
                onRowOpened(
                    mobileSessionManager.activeTableId.assertModelIdType(),
                    mobileSessionManager.activeViewId.assertModelIdType(),
                    rowId.assertModelIdType(),
                )
            }
        })
        return KanbanCardViewHolder(recordItemCard)
    }

    override fun onBindViewHolder(
        holder: KanbanCardViewHolder,
        position: Int
    ) {
        // If there is no active table, view or primary column, the bind returns here. The recycled
        // holder then keeps its old content, drag setup and visibility.
        val activeTable = tableRepository.getActiveTable(applicationRepository.getActiveApplicationId())
            ?: return
        val activeView = mobileSessionManager.activeView ?: return
        val primaryColumn = activeTable.primaryColumnId
            ?.let { primaryColumnId ->
                columnRepository.getColumn(
                    applicationId = applicationRepository.getActiveApplicationId(),
                    primaryColumnId.assertModelIdType<ColumnId>()
                )
            } ?: return
        val rowId = rowIds[position]
        val coverColumn = activeView.coverColumnId?.let { coverColumnId ->
            columnRepository.getColumn(
                applicationId = applicationRepository.getActiveApplicationId(),
                coverColumnId.assertModelIdType<ColumnId>()
            )
        }
        val rowStub = rowRepository.getRowOrNull(
            applicationId = applicationRepository.getActiveApplicationId().value,
            rowId = rowId
        )
        // A row missing from the repository leaves the old card content in place, but drag setup
        // and visibility below still run.
        if (rowStub != null) {
            holder.getItemView().bind(
                applicationId = mobileSessionManager.activeApplicationId ?: "",
                tableId = activeTable.id,
                row = rowStub,
                colorString = activeView.colorByRowId[rowId],
                coverColumn = coverColumn,
                coverFitType = activeView.coverFitType ?: "crop",
                primaryColumn = primaryColumn,
                visibleColumns = columns,
                tableIdToRowUnit = tableIdToRowUnit,
                searchQuery = currentSearchQuery,
            )
        }

        // Runs on every bind, so recycled holders are always prepared for drag and drop.
        dragDropManager.setupViewForDragDrop(holder.itemView)

        // Handle dragging card
        val isDraggedRowId = (rowId == dragDropManager.getDraggedRowIdIfExists())
        // The dragged card keeps its slot as an invisible placeholder.
        holder.itemView.visibility = if (isDraggedRowId) View.INVISIBLE else View.VISIBLE

        // A dragged card flagged as over the maximum gets maxDragCardHeight. Every other card is
        // reset to WRAP_CONTENT, so a recycled holder that once showed the clamped dragged card
        // does not keep that height.
        if (isDraggedRowId && dragDropManager.isDraggedCardOverMaxHeight()) {
            holder.getItemView().layoutParams.height = maxDragCardHeight
        } else {
            holder.getItemView().layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        holder.getItemView().invalidate()
        // Changing layoutParams.height in place does not trigger a layout by itself, so one is
        // requested.
        holder.getItemView().requestLayout()
    }

    override fun getItemCount(): Int {
        return rowIds.size
    }
}
