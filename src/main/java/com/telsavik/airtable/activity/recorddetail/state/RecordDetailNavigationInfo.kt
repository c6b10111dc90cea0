/*
 * Holds pager navigation state for record detail: the ordered page row ids, the shown index, a
 * filtered-out warning flag and a one-based "index over total" label.
 */
package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.core.lib.basevalues.RowId

internal data class RecordDetailNavigationInfo(
    private val displayingRowId: RowId,
    private val pagerPages: List<RowId>,
    val displayingRowIndexInPager: Int,
    val displayCurrentRecordIsFilteredOutInViewWarning: Boolean,
) {
    init {
        check(pagerPages.isNotEmpty())
    }

    val displayNumberOfPages = pagerPages.size

    /**
     * For example, index 0 of 5 pages gives the label values 1 and 5.
     */
    private val countFromOneDisplayingRowIndexInPager = displayingRowIndexInPager + 1

    val pageIndexString = AndroidStringResource(
        R.string.record_detail_v2_page_index_over_total_page,
        countFromOneDisplayingRowIndexInPager, displayNumberOfPages
    )

    fun getRowIdFromPageIdx(pageIdx: Int): RowId {
        // An index outside the pages, such as -1 or the page count, falls back to the displayed
        // row.
        val currentRowId = if (pageIdx in pagerPages.indices) {
            pagerPages[pageIdx]
        } else displayingRowId

        return currentRowId
    }

    fun isCurrentPageVisible(rowId: RowId): Boolean = displayingRowId == rowId
}
