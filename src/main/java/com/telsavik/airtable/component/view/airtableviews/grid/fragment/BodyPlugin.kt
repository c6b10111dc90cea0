/*
 * Grid body contract: callers push visible row ids and a search query, then observe the combined
 * body data.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.fragment

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.coroutines.flow.StateFlow

interface BodyPlugin {
    val bodyDataStream: StateFlow<GridDataViewFragmentViewModel.BodyData>
    fun setBodyRows(rows: List<RowId>)
    fun setSearchQuery(searchQuery: String)
}
