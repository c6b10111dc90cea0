@file:JvmName("RecordDetailViewModelStateKt")

package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.navigation.core.IntentKey

/**
 * Returns null when there are no rows to show or no display type is set.
 */
internal fun createRecordDetailNavigationInfo(
    displayingRowId: RowId,
    orderedRowIds: List<RowId>,
    willBeClosed: Boolean,
    displayType: IntentKey.RecordDetail.DisplayType?,
): RecordDetailNavigationInfo? {
    val indexInRows = orderedRowIds.indexOf(displayingRowId)
    // A row absent from the ordered list is still shown alone, unless its id is empty.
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

            // Linked records never allow swiping between pages.
            IntentKey.RecordDetail.DisplayType.LinkedRecord -> false
        },
    )
}
