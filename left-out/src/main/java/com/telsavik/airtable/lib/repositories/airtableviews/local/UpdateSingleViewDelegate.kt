package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.model.lib.api.ColumnSummary
import com.telsavik.airtable.model.lib.api.DateColumnRange
import com.telsavik.airtable.model.lib.api.FilterConfig
import com.telsavik.airtable.model.lib.api.GroupLevel
import com.telsavik.airtable.model.lib.api.SortConfig
import com.telsavik.airtable.model.lib.api.ViewLock

/**
 * Each method replaces or merges one field of an existing view, addressed by its id.
 */
interface UpdateSingleViewDelegate {

    fun updateViewName(viewId: String, newName: String)
    fun updateViewDescription(viewId: String, newDescription: String?)
    /**
     * Merges into the existing map rather than replacing it, so omitted columns keep their
     * summaries.
     */
    fun updateViewColumnSummaryByColumnIds(viewId: String, columnSummaryByColumnIds: Map<String, ColumnSummary>)
    /**
     * Merges into the existing colors; a key present in both takes the new color.
     */
    fun updateViewColorByRowId(viewId: String, colorByRowId: Map<String, String>)
    fun updateViewFilterConfig(viewId: String, filterConfig: FilterConfig?)
    fun updateViewGroupLevels(viewId: String, groupLevels: List<GroupLevel>)
    fun updateViewSortConfig(viewId: String, sortConfig: SortConfig)
    fun updateViewPersonalForUser(viewId: String, personalForUserId: String?)
    fun updateViewLock(viewId: String, lock: ViewLock?)

    /**
     * Sets lock and personal owner in one update so observers never see only one of them changed.
     */
    fun updateViewMutability(
        viewId: String,
        personalForUserId: String?,
        lock: ViewLock?,
    )

    /**
     * Passing null clears the ranges rather than leaving them unchanged.
     */
    fun updateViewDateColumnRanges(viewId: String, dateColumnRanges: List<DateColumnRange>?)

    fun updateViewCoverColumnId(viewId: String, newCoverColumnId: String?)
    fun updateViewCoverFitType(viewId: String, newCoverFitType: String?)
}
