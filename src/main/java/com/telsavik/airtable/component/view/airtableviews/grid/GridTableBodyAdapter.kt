/*
 * Supplies the grid body with a flat mixed list in which String entries are row ids and
 * GroupHeader entries are group headings. The list is rebuilt from the active view by refreshData
 * or from search matches by sendSearchQuery. Outside search mode it is also patched in place by
 * onAddRow and onRemoveRow. Each change ends with a notify and with onDataChanged, which reports
 * whether a grid view has filters and what the current query is. Bound rows snap their inner
 * horizontal lists to the shared horizontal scroll listener so that all rows line up. As the
 * reorder adapter, it swaps entries live during a drag, then clamps the drop around headers,
 * regroups if needed and persists the move.
 */
package com.telsavik.airtable.component.view.airtableviews.grid

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.component.view.airtableviews.grid.listener.GridTableHorizontalScrollListener
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableGroupHeaderRow
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableRecordRow
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.metrics.loggers.CellContextType
import com.telsavik.airtable.model.lib.api.GroupHeader
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.utils.generateGroupedActiveViewList
import com.telsavik.airtable.model.utils.getFilterCount
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.sync.ModelSyncApi
import java.util.Collections

/**
 * ViewHolder Types
 */
const val VIEW_TYPE_RECORD_ROW = 0
/**
 * Any list entry that is neither a String nor a GroupHeader gets this type, and onCreateViewHolder
 * then throws.
 */
const val VIEW_TYPE_GROUP_HEADER = 1
const val VIEW_TYPE_UNKNOWN = -1

/**
 * onRowOpened and onCellEdit default to callbacks that do nothing, so callers can omit them.
 */
class GridTableBodyAdapter(
    private val context: Context,
    private val horizontalScrollListener: GridTableHorizontalScrollListener,
    private val onDataChanged: (Boolean, String?) -> Unit,
    private val cellSelectionManager: CellSelectionManager,
    private val exceptionLogger: ExceptionLogger,
    private val applicationRepository: ApplicationRepository,
    private val viewRepository: ViewRepository,
    private val rowRepository: RowRepository,
    private val columnRepository: ColumnRepository,
    private val tableDataManager: TableDataManager,
    private val onRowOpened: (TableId, ViewId?, RowId) -> Unit = { _, _, _ -> },
    private val onCellEdit: (CellSelection) -> Unit = {},
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter {
    // Mixed list of row-id Strings and GroupHeader objects in display order. Positions in it are
    // RecyclerView adapter positions. It is replaced as a whole by refreshRowIds and search, and
    // edited in place by add, remove and move.
    var groupHeadersAndRowIds: MutableList<Any> = mutableListOf()
    // Recomputed from the repository on every access. Nulls are dropped, and the first remaining
    // column is used as the primary column when binding.
    private val columns get() = columnRepository.getActiveTableVisibleColumnOrder(applicationRepository.getActiveApplicationId()).filterNotNull()
    private val appEntryPoint = context.getAppEntryPoint()
    private val mobileSessionManager = context.getActiveSessionEntryPoint().sessionManager()
    private val tableRepository = appEntryPoint.tableRepository()
    private val recordLogger = appEntryPoint.recordLogger()

    // Passed to every row and header bind and to search matching. Assigning it does not trigger a
    // rebind by itself.
    var tableIdToRowUnit: Map<String, RowUnit> = emptyMap()
    // A non-empty value means search mode. In that mode onAddRow, onRemoveRow and argument-less
    // refreshes are skipped, and GridTableBody disables dragging.
    var currentSearchQuery: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both row types register the shared horizontalScrollListener on their inner list.
            // Horizontal scrolls therefore update the position that every other row is later reset
            // to.
            VIEW_TYPE_GROUP_HEADER -> GridTableGroupHeaderRow(
                context,
                cellSelectionManager,
            ).apply {
                this.recyclerView.addOnItemTouchListener(horizontalScrollListener)
            }.let {
                GridTableGroupHeaderViewHolder(it)
            }
            VIEW_TYPE_RECORD_ROW -> GridTableRecordRow(
                context,
                cellSelectionManager,
                object : GridTableRecordRow.Callbacks {
                    // Wraps the raw strings into typed ids before handing them to onRowOpened.
                    override fun onOpenDetailedRecord(tableId: String, rowId: String, viewId: String) {
                        val typedTableId = tableId.assertModelIdType<TableId>()
                        val typedRowId = rowId.assertModelIdType<RowId>()
                        onRowOpened(typedTableId, viewId.assertModelIdType<ViewId>(), typedRowId)
                    }
                    override fun onCellEdit(cellSelection: CellSelection) {
                        this@GridTableBodyAdapter.onCellEdit.invoke(cellSelection)
                    }
                }
            ).apply {
                this.recyclerView.addOnItemTouchListener(horizontalScrollListener)
            }.let {
                GridTableRecordRowViewHolder(it)
            }
            else -> throw IllegalStateException("View holder type for GridTableBodyAdapter is unknown")
        }
    }

    // View types: 0 for record rows, 1 for group headers, -1 for anything else
    override fun getItemViewType(position: Int) =
        if (position in groupHeadersAndRowIds.indices) {
            // Row ids are plain Strings, so the class of the entry alone decides the view type.
            when (groupHeadersAndRowIds[position]) {
                is String -> VIEW_TYPE_RECORD_ROW
                is GroupHeader -> VIEW_TYPE_GROUP_HEADER
                else -> VIEW_TYPE_UNKNOWN
            }
        } else {
            // Positions outside the list also map to the unknown type rather than throwing here.
            VIEW_TYPE_UNKNOWN
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips binding when the position is past the list or when there are no visible columns,
        // because columns[0] would fail. A skipped holder keeps its old content and gets no
        // scroll-reset listener.
        if (position >= itemCount || columns.isEmpty()) {
            return
        }

        // For a record row whose id is not found in the repository, bind is not called and the
        // holder keeps whatever it showed before.
        when (holder) {
            is GridTableRecordRowViewHolder -> (groupHeadersAndRowIds[position] as String)
                .assertModelIdType<RowId>()
                .value
                .let { rowId -> rowRepository.getRowOrNull(applicationRepository.getActiveApplicationId().value, rowId) }?.let { row ->
                    holder.bind(
                        row = row,
                        primaryColumn = columns[0],
                        tableIdToRowUnit = tableIdToRowUnit,
                        rowColor = mobileSessionManager.activeView?.colorByRowId?.get(row.id),
                        searchQuery = currentSearchQuery
                    )
                }
            is GridTableGroupHeaderViewHolder -> {
                // Only the header at position 0 is told it is first.
                holder.bind(
                    groupHeader = groupHeadersAndRowIds[position] as GroupHeader,
                    isFirst = position == 0,
                    tableIdToRowUnit = tableIdToRowUnit
                )
            }
        }

        // One-shot listener: at the holder's next layout it unregisters itself and then aligns the
        // inner list. Removing it first keeps listeners from piling up across rebinds. The cast
        // holds because both holder types extend GridTableScrollableRowViewHolder.
        holder.itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                (holder as GridTableScrollableRowViewHolder).resetScroll(
                    itemPosition = horizontalScrollListener.getFirstVisibleItemPosition(),
                    xOffset = horizontalScrollListener.getFirstVisibleItemOffset()
                )
            }
        })
    }

    // Also aligns holders when they are reattached, which covers views that come back from the
    // attached cache without a new bind.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as GridTableScrollableRowViewHolder).resetScroll(
            itemPosition = horizontalScrollListener.getFirstVisibleItemPosition(),
            xOffset = horizontalScrollListener.getFirstVisibleItemOffset()
        )
    }

    override fun getItemCount() = groupHeadersAndRowIds.size

    // Clearing the query as well takes the adapter out of search mode, so the next refreshData is
    // not blocked by refreshRowIds.
    fun clearData() {
        currentSearchQuery = null
        groupHeadersAndRowIds.clear()
        notifyDataSetChanged()
    }

    // Optional ids are passed on to refreshRowIds. When the guard fails, the list, the views and
    // the callback are all left untouched.
    fun refreshData(rows: List<RowId>? = null) {
        val activeView = mobileSessionManager.activeView
        // Only refresh data if the table and active view are populated for the app session,
        // and the active data isn't an empty partial view
        val tableAndViewPopulated = mobileSessionManager.activeTable != null && activeView?.visibleRowIds != null
        // This is false only for a partial view with no visible rows. For example, a partial view
        // with an empty visibleRowIds is skipped, while a full view with an empty list still
        // refreshes and shows nothing.
        val isFullView = activeView?.visibleRowIds?.isNotEmpty() == true ||
                activeView?.isPartialView != true

        // In search mode with rows null, refreshRowIds returns without changes, but the notify and
        // the callback still run.
        if (tableAndViewPopulated && isFullView) {
            refreshRowIds(rows)
            notifyDataSetChanged()
            onDataChangedCallback()
        }
    }


    // Comparing with == also treats null after null as a repeat, so no work is done.
    fun sendSearchQuery(query: String?) {
        if (currentSearchQuery == query) {
            // If already searching this same query, no need to make another runtime search
            return
        }

        currentSearchQuery = query

        // Leaving search: currentSearchQuery is already null or empty here, so refreshRowIds
        // rebuilds from the active view.
        if (query.isNullOrEmpty()) {
            refreshRowIds()
            notifyDataSetChanged()
            onDataChangedCallback()
        } else {
            // The list is emptied and notified before matching, so the old rows disappear while
            // the scan runs.
            groupHeadersAndRowIds.clear()
            notifyDataSetChanged()

            val appBlanket = applicationRepository.activeAppBlanket
            val matchingRowIds = mutableListOf<String>()

            // Checks each visible row id of the active view in order. A row missing from the
            // repository is passed to checkMatch as null.
            mobileSessionManager.activeView?.visibleRowIds.orEmpty().forEach { rowId ->
                val row: Row? =
                    rowRepository.getRowOrNull(applicationRepository.getActiveApplicationId().value, rowId.assertModelIdType<RowId>().value)
                if (ModelUtils.checkMatch(
                        row = row,
                        visibleColumns = columns,
                        appBlanket = appBlanket,
                        tableIdToRowUnit = tableIdToRowUnit,
                        searchQuery = query,
                    )
                ) {
                    matchingRowIds.add(rowId)
                }
            }

            // Matching ids are rebuilt through the same grouping helper used for full refreshes,
            // keeping the view's order of the scanned ids.
            groupHeadersAndRowIds = generateGroupedActiveViewList(matchingRowIds).toMutableList()
            notifyDataSetChanged()
            onDataChangedCallback()
        }
    }

    // Rebinds only the first String entry equal to rowId. When the id is absent, indexOfFirst
    // gives -1.
    fun onUpdateCellSelection(rowId: String) {
        val index = groupHeadersAndRowIds.indexOfFirst { (it as? String) == rowId }
        notifyItemChanged(index)
    }

    // In search mode the insert is dropped and the list stays as the search built it.
    fun onAddRow(rowIdToAdd: String, position: Int) {
        // Don't manually add row if within search mode
        if (!currentSearchQuery.isNullOrEmpty()) return

        addRowAndNotify(rowIdToAdd, position)
    }


    // For example, with 3 entries, position 3 appends, position 4 is rejected, and position 1 is
    // rejected if entry 1 is already rowIdToAdd.
    private fun addRowAndNotify(
        rowIdToAdd: String,
        position: Int
    ) {
        // When adding a single row to the grid table without fully refreshing, make sure that
        // the position is valid and the row isn't already in that position,
        // and then proceed with adding the row and notifying RecyclerView of the adjustment.
        if (position >= 0 &&
            groupHeadersAndRowIds.size + 1 > position &&
            (position >= groupHeadersAndRowIds.size ||
                    groupHeadersAndRowIds[position] != rowIdToAdd)
        ) {
            groupHeadersAndRowIds.add(position, rowIdToAdd)
            notifyItemInserted(position)
            onDataChangedCallback()
        }
    }

    // In search mode the removal is dropped.
    fun onRemoveRow(rowIdToRemove: String, position: Int) {
        // Don't manually remove row if within search mode
        if (!currentSearchQuery.isNullOrEmpty()) return

        removeRowAndNotify(rowIdToRemove, position)
    }

    // For example, with 3 entries, positions 0 to 2 are accepted only when that entry equals
    // rowIdToRemove. Otherwise nothing changes and nothing is notified.
    private fun removeRowAndNotify(
        rowIdToRemove: String,
        position: Int
    ) {
        // When removing a single row from the grid table without fully refreshing, make sure that
        // the position is valid and the position contains the row provided for removal,
        // and then proceed with removing the row and notifying RecyclerView of the adjustment.
        if (position >= 0 &&
            position < groupHeadersAndRowIds.size &&
            groupHeadersAndRowIds[position] == rowIdToRemove
        ) {
            groupHeadersAndRowIds.removeAt(position)
            notifyItemRemoved(position)
            onDataChangedCallback()
        }
    }

    // Explicit ids bypass the search-mode check, so a caller with ids replaces even a search
    // result list.
    private fun refreshRowIds(rowIds: List<RowId>? = null) {
        // Don't refresh row ids from the view if within search mode
        if (!currentSearchQuery.isNullOrEmpty() && rowIds == null) return

        // With null ids, null is passed to generateGroupedActiveViewList.
        groupHeadersAndRowIds = generateGroupedActiveViewList(rowIds?.map { it.value }).toMutableList()
    }

    private fun onDataChangedCallback() {
        // With no active view the count is 0, so the first callback argument is false.
        val filterCount =
            mobileSessionManager.activeView?.getFilterCount(applicationRepository.getActiveApplicationId(), columnRepository) ?: 0
        // The first argument is true only for a grid-type view with at least one filter. The
        // second argument is the query, or null outside search.
        onDataChanged(
            mobileSessionManager.activeView?.isGridView() == true && filterCount > 0,
            currentSearchQuery
        )
    }

    // Called during a drag to move an entry live. A refusal returns without changing the list or
    // notifying.
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        var movingToPosition = toPosition

        // can't move top row beneath the first group header
        if (movingToPosition == 0 && groupHeadersAndRowIds[movingToPosition] is GroupHeader) return

        // Both subList bounds include the row itself and the target. For example, from 1 to 4
        // checks entries 1 through 4, and any header in that range blocks the step.
        if (!canMoveAcrossGroupHeaders()) {
            // for either layout movement direction down or up, check if there are any group headers in the movement path
            val affectedRows = if (fromPosition < movingToPosition) {
                groupHeadersAndRowIds.subList(fromPosition, movingToPosition + 1)
            } else {
                groupHeadersAndRowIds.subList(movingToPosition, fromPosition + 1)
            }
            if (affectedRows.any { it is GroupHeader }) return
        }

        // Adjacent swaps carry the entry to the target and shift the entries in between by one.
        // For example, from 2 to 5 swaps (2,3), (3,4) and (4,5).
        if (fromPosition < movingToPosition) {
            for (i in fromPosition until movingToPosition) {
                Collections.swap(groupHeadersAndRowIds, i, i + 1)
            }
        } else if (movingToPosition + 1 <= fromPosition) {
            for (i in fromPosition downTo movingToPosition + 1) {
                Collections.swap(groupHeadersAndRowIds, i, i - 1)
            }
        }

        notifyItemMoved(fromPosition, movingToPosition)
    }

    // On drop, the entry at movingToPosition is taken as the dragged row, and a drop on a header
    // at index 0 is moved to 1. When headers block crossing, the target is pulled back beside the
    // nearest header in the path.
    override fun onItemDrop(fromPosition: Int, toPosition: Int, viewHolder: RecyclerView.ViewHolder) {
        var movingToPosition = toPosition

        // can't move top row beneath the first group header
        if (movingToPosition == 0 && groupHeadersAndRowIds[movingToPosition] is GroupHeader) movingToPosition = 1

        // The path here uses the original toPosition, not any value adjusted above.
        if (!canMoveAcrossGroupHeaders()) {
            // for either layout movement direction down or up, check if there are any group headers in the movement path
            val affectedRows = if (fromPosition < toPosition) {
                groupHeadersAndRowIds.subList(fromPosition, toPosition + 1)
            } else {
                groupHeadersAndRowIds.subList(toPosition, fromPosition + 1)
            }
            if (affectedRows.any { it is GroupHeader }) {
                var recursionBaseCase = -1
                // keep the row within its own group by stopping next to the group header in the path
                if (fromPosition < toPosition) {
                    // Worked example downward: with from 2, to 6 and a header at 5, the path is
                    // 2..6, indexOfFirst gives 3, and the target becomes 2+3-1 = 4.
                    recursionBaseCase = affectedRows.indexOfFirst { it is GroupHeader }
                    // land just above the first group header in the path
                    movingToPosition = fromPosition + recursionBaseCase - 1
                } else if (toPosition < fromPosition) {
                    // Worked example upward: with from 6, to 2 and a header at 3, indexOfLast
                    // gives 1 and the target becomes 2+1+1 = 4.
                    recursionBaseCase = affectedRows.indexOfLast { it is GroupHeader }
                    // land just below the last group header in the path
                    movingToPosition = toPosition + recursionBaseCase + 1
                }
            }
        }

        // Also covers a clamped target that lands back on the start position, in which case
        // nothing is synced.
        if (fromPosition == movingToPosition) {
            // if item is dropped where it started, do nothing
            return
        }

        val applicationId = applicationRepository.getActiveApplicationId()
        val tableId = mobileSessionManager.activeTableId
        val viewId = mobileSessionManager.activeViewId
        // A header at the final target is an error and throws instead of syncing.
        val rowId = groupHeadersAndRowIds[movingToPosition]
            .let { targetRow ->
                if (targetRow is String) {
                    targetRow
                } else {
                    throw IllegalStateException("Attempted to drop non-row value within grid table of $targetRow at position $movingToPosition")
                }
            }

        // Grouped: the row below is preferred as the neighbor, then the row above. For example, at
        // target 4 with a header at 5 and a row at 3, the neighbor is 3. With no row on either
        // side, the dragged row is its own model and the event is logged.
        if (mobileSessionManager.activeView?.isGrouped() == true) {
            val neighborRowIndex = if (movingToPosition < groupHeadersAndRowIds.size - 1 && groupHeadersAndRowIds[movingToPosition + 1] is String) {
                movingToPosition + 1
            } else if (groupHeadersAndRowIds[movingToPosition - 1] is String) {
                movingToPosition - 1
            } else {
                exceptionLogger.reportInfoMessage("Dropped row $rowId between invalid groups within view $viewId in table $tableId")
                null
            }
            val neighborRowId = neighborRowIndex?.let { groupHeadersAndRowIds[neighborRowIndex] as String } ?: rowId

            // Copies the neighbor's grouping values into the dragged row so that it joins the
            // neighbor's group, logging each changed cell.
            tableDataManager.matchAdjacentRowGrouping(
                tableId = tableRepository.getActiveTableId(applicationId).value,
                rowIdToModify = rowId.assertModelIdType<RowId>(),
                modelRowId = neighborRowId.assertModelIdType<RowId>(),
            ) { columnId, columnType, displayType ->
                recordLogger.logCellUpdate(rowId, columnId, columnType, displayType, CellContextType.GRID_GROUP_HEADER)
            }

            // View position of the neighbor row the dragged row is placed next to
            val newViewPositionIndex = mobileSessionManager.activeView?.visibleIndicesById
                ?.get(neighborRowId) ?: return

            // Reached only when the neighbor has a view index; otherwise the method has already
            // returned after regrouping. The direction is "after" only when the neighbor is the
            // row above.
            val groupNeighborRowMovementDirection = if (neighborRowIndex == movingToPosition - 1) "after" else "before"
            ModelSyncApi.moveRow(
                applicationId,
                tableId = tableId.assertModelIdType<TableId>(),
                viewId = viewId.assertModelIdType(),
                rowId = rowId.assertModelIdType<RowId>(),
                newViewPositionIndex,
                groupNeighborRowMovementDirection
            )
            // The local view order is updated with the neighbor's view index after the sync call.
            viewRepository.moveViewRow(viewId.value, rowId.assertModelIdType<RowId>(), newViewPositionIndex)
        } else {
            // Movement down
            if (fromPosition < movingToPosition) {
                // Downward moves are sent as "before movingToPosition+1". For example, a drop at 4
                // is sent as before 5.
                ModelSyncApi.moveRow(
                    applicationId = applicationId,
                    tableId = tableId.assertModelIdType<TableId>(),
                    viewId = viewId.assertModelIdType(),
                    rowId = rowId.assertModelIdType<RowId>(),
                    newIndex = movingToPosition + 1,
                    beforeOrAfterIndex = "before"
                )
                // Movement up
            } else {
                // Upward moves are sent as "before movingToPosition".
                ModelSyncApi.moveRow(
                    applicationId = applicationId,
                    tableId = tableId.assertModelIdType<TableId>(),
                    viewId = viewId.assertModelIdType(),
                    rowId = rowId.assertModelIdType<RowId>(),
                    newIndex = movingToPosition,
                    beforeOrAfterIndex = "before"
                )
            }

            // The local view order takes movingToPosition for both directions.
            viewRepository.moveViewRow(viewId.value, rowId.assertModelIdType<RowId>(), movingToPosition)
        }
    }

    // Only record rows can be dragged. Group headers return 0 flags, so they never start a drag.
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when (viewHolder) {
            is GridTableRecordRowViewHolder -> ReorderOnlyItemTouchHelperCallback.VERTICAL_LAYOUT_MOVEMENT_FLAGS
            else -> 0
        }
    }

    // Ungrouped views always allow crossing. Grouped views allow it only if the user can update
    // cells in every group-level column, or if there are no group levels. With no active view or
    // table, crossing is not allowed.
    private fun canMoveAcrossGroupHeaders(): Boolean {
        val activeView = mobileSessionManager.activeView
        val activeTable = mobileSessionManager.activeTable
        if (activeView == null || activeTable == null) return false
        if (activeView.isGrouped()) {
            activeView.groupLevelsCollection?.forEach { groupLevel ->
                if (!tableDataManager.canCurrentUserUpdateCellsInColumn(activeTable, groupLevel.columnId, false)) {
                    return false
                }
            }
        } else {
            return true
        }

        return true
    }
}
