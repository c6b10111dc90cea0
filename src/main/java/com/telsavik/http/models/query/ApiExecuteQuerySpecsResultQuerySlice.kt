package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.serialization.Serializable

/**
 * The results of running a query spec, from the perspective of a specific table.
 */
@Serializable
data class ApiExecuteQuerySpecsResultQuerySlice(
	val tableId: TableId,
	val rowIds: List<RowId>,
	val columnIds: List<ColumnId>,
	/**
	 * Map of rowId -> color string. Empty when no colors were returned.
	 */
	val colorByRowId: Map<RowId, String> = emptyMap(),
)
