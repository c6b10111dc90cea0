/*
 * Applies single edits to one AirtableView: row inserts, removals and moves, column inserts,
 * removals and moves, and replacement of sorts, filters and column summaries. Some changes also
 * post Otto events to the bus the caller passes in. Row edits build a new visibleRowIds list and
 * assign it back. Column edits change columnOrder in place. loadDataAndFireUpdateEventsIfNecessary
 * reads the old group levels before loading, so it can tell whether a group-level event is needed.
 */
package com.telsavik.airtable.model.api

import android.text.TextUtils
import com.telsavik.airtable.event.TableViewColumnDestroyedEvent
import com.telsavik.airtable.event.TableViewGroupLevelsChangedEvent
import com.telsavik.airtable.event.TableViewRowDestroyedEvent
import com.telsavik.airtable.event.TableViewRowOrderChangedEvent
import com.telsavik.airtable.util.Utils
import com.google.gson.JsonElement
import com.squareup.otto.Bus
import java.util.Collections
import java.util.LinkedHashMap

class AirtableViewMutator(val airtableView: AirtableView) {

    fun loadDataAndFireUpdateEventsIfNecessary(
        newView: AirtableView,
        parentTableBus: Bus?,
        parentTableId: String?
    ) {
        // Read before loadData so the comparison sees the view's previous group levels. Both null
        // counts as unchanged. Old null with new non-null counts as changed, and so does old
        // non-null with new null.
        val groupLevelsDidNotChange = (airtableView.groupLevelsCollection == null
                && newView.groupLevelsCollection == null
                ) || (airtableView.groupLevelsCollection != null
                && airtableView.groupLevelsCollection == newView.groupLevelsCollection)

        airtableView.loadData(newView)

        // The row order event is posted on every load, whether or not anything changed.
        Utils.postEventToBus(
            parentTableBus,
            TableViewRowOrderChangedEvent(
                tableId = parentTableId,
                viewId = airtableView.id
            )
        )

        // The group-levels event is posted only when the comparison above found a difference.
        if (!groupLevelsDidNotChange) {
            Utils.postEventToBus(
                parentTableBus,
                TableViewGroupLevelsChangedEvent(
                    tableId = parentTableId!!,
                    viewId = airtableView.id
                )
            )
        }
    }

    /**
     * position indexes visibleRowIds and must lie in 0..size, or the insert throws. Group paths
     * are written into a copy of the map that is then assigned back. If groupPathsByRowId is null,
     * the copy is null and nothing is stored.
     */
    fun addNewRow(rowId: String?, position: Int, groupPaths: List<JsonElement>?) {
        if (groupPaths != null) {
            val newGroupPathsByRowId = airtableView.groupPathsByRowId?.toMutableMap()
            newGroupPathsByRowId?.put(rowId, groupPaths)
            airtableView.groupPathsByRowId = newGroupPathsByRowId
        }

        val newVisibleRowIds = airtableView.visibleRowIds.toMutableList()
        newVisibleRowIds.add(position, rowId)
        airtableView.visibleRowIds = newVisibleRowIds
    }

    fun destroyRow(rowId: String?, parentTableBus: Bus?) {
        // The index is taken before removal so the event can report previousPosition. If the row
        // is absent, nothing is removed and no event is posted.
        val indexOfRowId = airtableView.visibleRowIds.indexOf(rowId)
        if (indexOfRowId >= 0) {
            // List minus removes only the first occurrence of rowId and returns a new list.
            airtableView.visibleRowIds = airtableView.visibleRowIds - rowId
            Utils.postEventToBus(
                parentTableBus,
                TableViewRowDestroyedEvent(
                    tableId = airtableView.tableId,
                    viewId = airtableView.id,
                    rowId = rowId,
                    previousPosition = indexOfRowId
                )
            )
        }
    }

    fun replaceColumnOrder(newColumnOrder: List<AirtableView.ViewColumn>) {
        airtableView.columnOrder = newColumnOrder
    }

    /**
     * A negative position appends the column at the end. Any other position must lie in 0..size.
     */
    fun addNewColumn(columnId: String?, isVisible: Boolean, position: Int) {
        val viewColumn = AirtableView.ViewColumn(columnId, isVisible)
        if (position >= 0) {
            airtableView.columnOrder.add(position, viewColumn)
        } else {
            airtableView.columnOrder.add(viewColumn)
        }
    }

    /**
     * Every column whose id matches is removed, and each removal posts its own event.
     * TextUtils.equals treats two null ids as equal. A null bus still removes the columns but
     * posts nothing.
     */
    fun destroyColumn(columnId: String?, parentTableBus: Bus?, isFromSelf: Boolean) {
        if (airtableView.columnOrder == null) {
            return
        }

        val iter = airtableView.columnOrder.iterator()
        while (iter.hasNext()) {
            val column = iter.next()
            if (TextUtils.equals(column.columnId, columnId)) {
                iter.remove()
                if (parentTableBus != null) {
                    Utils.postEventToBus(
                        parentTableBus,
                        TableViewColumnDestroyedEvent(
                            tableId = airtableView.tableId,
                            viewId = airtableView.id,
                            isFromSelf = isFromSelf
                        )
                    )
                }
            }
        }
    }

    fun replaceSortConfig(newSortConfig: SortConfig) {
        airtableView.sorts = newSortConfig
    }

    fun replaceFilterConfig(filterConfig: FilterConfig?) {
        airtableView.setFilters(filterConfig)
    }

    /**
     * Adjacent swaps shift the rows between the two positions by one. For example, [a,b,c,d] with
     * a moved to 2 swaps (0,1) then (1,2), giving [b,c,a,d]. Equal positions leave the order
     * unchanged. A toPosition past the last index throws during the swap.
     */
    fun moveRow(rowId: String?, toPosition: Int) {
        val fromPosition = airtableView.visibleRowIds.indexOf(rowId)
        if (fromPosition == -1 || toPosition == -1) {
            return
        }
        val newVisibleRowIds = airtableView.visibleRowIds.toMutableList()
        if (fromPosition < toPosition) {
            //Move down
            for (i in fromPosition until toPosition) {
                Collections.swap(newVisibleRowIds, i, i+1)
            }
        } else if (fromPosition >= toPosition + 1) {
            //Move up
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(newVisibleRowIds, i, i-1)
            }
        }

        airtableView.visibleRowIds = newVisibleRowIds
    }

    /**
     * Converts a position among visible columns into an index in the full columnOrder, then moves
     * the column there using the same swapping as moveRow.
     */
    fun moveColumnToVisibleIndex(
        columnId: String?,
        toVisiblePosition: Int
    ) {
        var fromPosition = -1
        var toPosition = -1
        var visiblePositionCounter = 0

        for (i in airtableView.columnOrder.indices) {
            // toPosition is the first index in columnOrder at which toVisiblePosition visible
            // columns precede it; hidden columns after that count are skipped. Once the moved
            // column has been passed, only a visible column qualifies, so the moved column lands
            // after it. With visibilities [true, false, true] and toVisiblePosition 1, moving the
            // last column gives toPosition 1.
            val viewColumn = airtableView.columnOrder[i]
            if (visiblePositionCounter == toVisiblePosition && toPosition == -1 &&
                (fromPosition == -1 || viewColumn.visibility)
            ) {
                toPosition = i
            }
            if (viewColumn.visibility) {
                visiblePositionCounter++
            }
            if (TextUtils.equals(viewColumn.columnId, columnId)) {
                fromPosition = i
            }

            if (fromPosition != -1 && toPosition != -1) {
                break
            }
        }

        // Nothing moves if the column id is not found. Nothing moves either if toVisiblePosition
        // is never reached, for instance when it exceeds the number of visible columns.
        if (fromPosition == -1 || toPosition == -1) {
            return
        }

        if (fromPosition < toPosition) {
            //Move down
            for (i in fromPosition until toPosition) {
                Collections.swap(airtableView.columnOrder, i, i + 1)
            }
        } else if (fromPosition >= toPosition + 1) {
            //Move up
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(airtableView.columnOrder, i, i - 1)
            }
        }
    }

    fun replaceColumnSummaryByColumnIds(columnSummaryByColumnIds: Map<String, ColumnSummary>) {
        airtableView.columnSummaryByColumnIds = columnSummaryByColumnIds
    }

    fun updateColumnSummaryWithColumnId(
        columnId: String,
        columnSummary: ColumnSummary
    ) {
        // The map is created on first use as a LinkedHashMap, so summaries keep the order they
        // were inserted in. put replaces any existing summary for the same columnId.
        if (airtableView.columnSummaryByColumnIds == null) {
            airtableView.columnSummaryByColumnIds = LinkedHashMap<String, ColumnSummary>()
        }
        airtableView.columnSummaryByColumnIds?.put(columnId, columnSummary)
    }
}
