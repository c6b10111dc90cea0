package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.Row
import kotlinx.serialization.json.JsonElement

/**
 * Point lookups on cached rows by application and row id, with blocking and suspending variants.
 */
interface ReadRowDelegate {
	fun getAsyncMetaDataForColumn__6_g2wY(applicationId: String, rowId: String, columnId: String): AsyncCellMetaData?
	fun getRowOrNull_WuFlIaY(applicationId: String, rowId: String): Row?
	fun containsRow_WuFlIaY(applicationId: String, rowId: String): Boolean
	/**
	 * Returns null both when the row is absent and when the row has no value for the column.
	 */
	fun getCellValue__6_g2wY(applicationId: String, rowId: String, columnId: String): JsonElement?
	suspend fun suspendGetCellValue_IgNa4AQ(applicationId: String, rowId: String, columnId: String): JsonElement?
	suspend fun suspendGetRowOrNull_R6gLubI(applicationId: String, rowId: String): Row?
}
