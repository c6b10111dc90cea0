/*
 * Merges the delegated table state with one row's view state into the ordered list of cells the
 * record detail screen renders: visible field cells first, then a hidden-field toggle, then hidden
 * field cells when they are shown. Both cell lists come from derivedStateOf, so they are cached
 * and rebuilt when the state they read changes. A pending scroll event is turned into a position
 * in that list. A target among the hidden fields forces them to be shown, so the target is present
 * in the list.
 */
package com.telsavik.airtable.activity.recorddetail.row

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import com.telsavik.airtable.activity.recorddetail.state.RecordDetailTableStateDelegate
import com.telsavik.airtable.activity.recorddetail.state.RowColumnScrollEvent
import com.telsavik.airtable.activity.recorddetail.state.createDetailCellDisplayConfiguration
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration

internal data class RecordDetailCombinedState(
    private val tableState: RecordDetailTableStateDelegate,
    val rowState: RecordDetailRowViewState,
    private val showHiddenFieldsPref: Boolean
) : RecordDetailTableStateDelegate by tableState {

    /**
     * Holds the delegate's visible columns wrapped as detail cells, which come before the toggle
     * in renderList.
     */
    private val visibleCellConfigurations: List<LazyListCell.DetailCell> by derivedStateOf {
        visibleColumns.asCellConfigurations()
    }

    private val invisibleCellConfigurations: List<LazyListCell.DetailCell> by derivedStateOf {
        invisibleColumns.asCellConfigurations()
    }

    /**
     * Computed once, on first read. It is -1 when there is no event or the event has already
     * scrolled. A ByColumnId target is searched in renderList, which already includes the hidden
     * cells when the target is hidden, so the index counts the toggle entry.
     */
    val scrollEventColumnIndex: Int by lazy {
        if (rowState.scrollEvent != null && !rowState.scrollEvent.scrolled) {
            when (rowState.scrollEvent) {
                is RowColumnScrollEvent.ByColumnId -> indexOfTheColumn(rowState.scrollEvent.columnId)
                is RowColumnScrollEvent.ByIndex -> rowState.scrollEvent.index
                else -> throw IllegalStateException("Unknown scroll event ${rowState.scrollEvent}")
            }
        } else {
            -1
        }
    }

    /**
     * Is false when there is no scroll event.
     */
    val animateScroll = rowState.scrollEvent?.animateScroll ?: false

    private val numberOfVisibleCells: Int
        get() = visibleCellConfigurations.size

    val numberOfInvisibleCells: Int
        get() = invisibleCellConfigurations.size

    val isScrollEventColumnAHiddenField: Boolean
        get() = when (val scrollEvent = rowState.scrollEvent) {
            is RowColumnScrollEvent.ByColumnId -> invisibleCellConfigurations.any {
                it.key == rowState.scrollEvent.columnId
            }
            is RowColumnScrollEvent.ByIndex -> scrollEvent.index > numberOfVisibleCells
            null -> false
        }

    val showHiddenFields: Boolean
        get() = showHiddenFieldsPref || isScrollEventColumnAHiddenField

    /**
     * Combine the visible and invisible detail cells returning a single list.
     */
    val renderList: List<LazyListCell> get() = buildList {
        addAll(visibleCellConfigurations)
        // The toggle appears only when hidden cells exist. For example, 3 visible and 2 hidden
        // cells give 4 entries when collapsed and 6 when expanded.
        if (numberOfInvisibleCells > 0) {
            add(LazyListCell.HiddenFieldToggle(showHiddenFields))
            if (showHiddenFields) {
                addAll(invisibleCellConfigurations)
            }
        }
    }

    private fun indexOfTheColumn(columnId: ColumnId): Int {
        renderList.forEachIndexed { i, lazyListCell ->
            if (lazyListCell is LazyListCell.DetailCell && lazyListCell.config.columnId == columnId) {
                // Returns the first matching position. The toggle entry is skipped because it is
                // not a DetailCell.
                return i
            }
        }
        return -1
    }

    private fun List<DetailColumnDisplayConfiguration>.asCellConfigurations(): List<LazyListCell.DetailCell> {
        return if (applicationId.isEmpty) {
            // Without an application id there are no cells to build
            emptyList()
        } else {
            map {
                // Each cell's configuration receives this combined state and the row's id.
                LazyListCell.DetailCell(it.createDetailCellDisplayConfiguration(this@RecordDetailCombinedState, rowId = rowState.rowId))
            }
        }
    }
}
