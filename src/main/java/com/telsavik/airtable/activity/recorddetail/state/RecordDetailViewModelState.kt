/*
 * Combines table data, the visible row, a preference, container values and pending UI events into
 * one immutable state for the record detail screen. Container values are exposed through
 * delegation to containerUiState. createRecordDetailNavigationInfo places the visible row in the
 * pager's page list, and both the loading flag and initialPageIndex depend on that result. A
 * Composable getter builds the bottom sheet's cell configuration and remembers it against the
 * ordered columns and the sheet info.
 */
package com.telsavik.airtable.activity.recorddetail.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.DetailCellDisplayConfiguration
import com.telsavik.airtable.navigation.core.IntentKey

internal data class RecordDetailViewModelState(
    val tableState: RecordDetailTableState = RecordDetailTableState(),
    val currentVisibleRowInfo: CurrentVisibleRowInfo = CurrentVisibleRowInfo(),
    val showHiddenFieldsPref: Boolean = false,
    private val containerUiState: RecordDetailViewContainerUiStateDelegate = RecordDetailViewContainerUiState(),
    val uiEventState: RecordDetailViewUiEventState = RecordDetailViewUiEventState(null),
): RecordDetailViewContainerUiStateDelegate by containerUiState {

    /**
     * Fixed when the instance is built, so a new copy is needed for this to change.
     */
    val currentViewingRowId: RowId = currentVisibleRowInfo.rowId

    /**
     * Computed on first read from plain fields of this immutable instance.
     */
    val navigationInfo: RecordDetailNavigationInfo? by derivedStateOf {
        createRecordDetailNavigationInfo(
            displayingRowId = currentViewingRowId,
            orderedRowIds = tableState.orderedRowIds,
            willBeClosed = uiEventState.requestClose != null,
            displayType = displayType
        )
    }

    /**
     * An explicit close request wins; otherwise deleting the visible row or the table closes the
     * screen with the table's row unit.
     */
    val closeReason: CloseReason? = when{
        uiEventState.requestClose != null -> uiEventState.requestClose
        currentVisibleRowInfo.isDeleted || tableState.isDeleted -> CloseReason.ViewingRowDestroyedRemotely(tableState.rowUnit)
        else -> null
    }

    /**
     * Stays true while no navigation info exists, for example when there are no rows or
     * displayType is null.
     */
    val isLoadingData = isLoadingTable || navigationInfo == null

    val showLoadingDialog = uiEventState.rowDuplicationAction is RecordDetailRowDuplicationAction.IsDuplicatingRow

    val currentViewingTitleText: String by derivedStateOf {
        currentVisibleRowInfo.rowWithLastEvent?.let { rowWithLastEvent ->
            tableState.orderedColumnsWithHiddenLast.firstOrNull()?.let { firstColumn ->
                firstColumn.columnTypeProvider.convertCellValueToString(
                    cellValue = rowWithLastEvent.row.cellValuesByColumnId[firstColumn.column.id],
                    opts = firstColumn.column.typeOptions,
                    appBlanket = tableState.appBlanket,
                    tableIdToRowUnit = tableState.tableIdToRowUnit,
                )
            }
        }.orEmpty()
    }

    val showToolbarElevation = firstColumnPercentage != 0f

    /**
     * Throws if initialRowId is set but navigation info is null, so read it only once
     * isLoadingData is false.
     */
    val initialPageIndex: Int get() {
        if (initialRowId == null) return 0
        val navInfo = navigationInfo ?: throw IllegalStateException("shouldn't be null when this index is called")
        return navInfo.displayingRowIndexInPager
    }

    /**
     * Recomputed only when the ordered columns or the sheet info change; it yields null if no
     * column id string equals info.columnId.stringValue.
     */
    val bottomSheetConfiguration: State<DetailCellDisplayConfiguration?>
        @Composable get() =
            remember(
                tableState.orderedColumnsWithHiddenLast,
                bottomSheetDisplayInfo,
            ) {
                derivedStateOf {
                    bottomSheetDisplayInfo?.let { info ->
                        tableState.orderedColumnsWithHiddenLast.firstOrNull { it.column.id == info.columnId.stringValue }?.let { columnConfig ->
                            columnConfig.createDetailCellDisplayConfiguration(
                                tableState = tableState,
                                rowId = info.rowId,
                            )
                        }
                    }
                }
            }
}

/**
 * With rows [a,b,c], displaying b gives pages [a,b,c] at index 1, and displaying a non-empty
 * absent d gives pages [d] at index 0.
 */
internal fun createRecordDetailNavigationInfo(
    displayingRowId: RowId,
    orderedRowIds: List<RowId>,
    willBeClosed: Boolean,
    displayType: IntentKey.RecordDetail.DisplayType?,
): RecordDetailNavigationInfo? {
    val indexInRows = orderedRowIds.indexOf(displayingRowId)
    // An empty id that is missing from the list falls back to the whole list at index 0, or to
    // null when that list is empty.
    val showSingleRecord = indexInRows < 0 && displayingRowId.isNotEmpty
    val rowIdOrder = if (showSingleRecord) listOf(displayingRowId) else orderedRowIds
    if (rowIdOrder.isEmpty() || displayType == null) {
        return null
    }
    return RecordDetailNavigationInfo(
        displayingRowId = displayingRowId,
        pagerPages = rowIdOrder,
        displayingRowIndexInPager = if (indexInRows < 0) 0 else indexInRows,
        displayCurrentRecordIsFilteredOutInViewWarning = when (displayType) {
            IntentKey.RecordDetail.DisplayType.Default -> {
                // Only set for a lone record missing from the table while the view isn't closing.
                showSingleRecord && willBeClosed.not()
            }

            IntentKey.RecordDetail.DisplayType.LinkedRecord -> false
        },
    )
}
