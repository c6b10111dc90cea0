package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.Row
import kotlinx.serialization.json.JsonElement

/**
 * Point lookups on cached rows by application and row id, with blocking and suspending variants.
 */
interface ReadRowDelegate {
	fun getAsyncMetaDataForColumn(applicationId: String, rowId: String, columnId: String): AsyncCellMetaData?
	fun getRowOrNull(applicationId: String, rowId: String): Row?
	fun containsRow(applicationId: String, rowId: String): Boolean
	/**
	 * Returns null both when the row is absent and when the row has no value for the column.
	 */
	fun getCellValue(applicationId: String, rowId: String, columnId: String): JsonElement?
	suspend fun suspendGetCellValue(applicationId: String, rowId: String, columnId: String): JsonElement?
	suspend fun suspendGetRowOrNull(applicationId: String, rowId: String): Row?
}
