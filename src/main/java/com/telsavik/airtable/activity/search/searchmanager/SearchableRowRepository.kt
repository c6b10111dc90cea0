/*
 * Contract: set a QUERY once, then stream per-view RESULT lists that reflect it.
 */
package com.telsavik.airtable.activity.search.searchmanager

import com.telsavik.airtable.core.lib.basevalues.ViewId
import kotlinx.coroutines.flow.Flow

interface SearchableRowRepository<QUERY, RESULT> {
	fun setSearchTerm(searchTerm: QUERY)
	fun streamRowsForView(viewId: ViewId): Flow<List<RESULT>>
}
