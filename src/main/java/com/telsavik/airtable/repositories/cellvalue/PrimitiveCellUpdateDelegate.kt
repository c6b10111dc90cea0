package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.serialization.json.JsonElement

/**
 * A delegate that sets a cell value directly. This will be used for primitive columns,
 * where we simply set the value.
 */
interface PrimitiveCellUpdateDelegate {
	/**
	 * Replaces the whole cell value and returns nothing, so a caller cannot tell whether the value
	 * changed.
	 */
	fun setPrimitiveCellValue(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		pagesContext: ApiPagesContext?,
		cellValue: JsonElement?
	)
}
