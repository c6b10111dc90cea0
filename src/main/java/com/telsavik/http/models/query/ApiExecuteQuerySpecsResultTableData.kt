package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.ApiRowJson
import kotlinx.serialization.Serializable

/**
 * The table data returned for a table of the query results.
 */
@Serializable
data class ApiExecuteQuerySpecsResultTableData(
	/**
	 * Partial rows keyed by their row id.
	 */
	val partialRowById: Map<RowId, ApiRowJson>,
)
