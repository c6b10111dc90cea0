/*
 * Answers row and cell reads from the core repository's map of entries keyed by application and
 * row id. Blocking methods read the map's current value, while suspending ones wait for the first
 * map the flow emits. Cell and metadata reads go through the row reads, so a missing entry or row
 * gives null everywhere.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.Row
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.JsonElement

@Reusable
class ReadRowPlugin @Inject constructor(
	private val coreRowRepository: CoreRowRepository,
) : ReadRowDelegate {
	override fun getAsyncMetaDataForColumn(applicationId: String, rowId: String, columnId: String): AsyncCellMetaData? {
		return getRowOrNull(applicationId, rowId)?.asyncCellMetadataByColumnId?.get(
			ColumnId(columnId)
		)
	}

	override fun getRowOrNull(applicationId: String, rowId: String): Row? {
		val key = RowKey(
			applicationId = ApplicationId(applicationId),
			rowId = RowId(rowId),
		)

		// An entry may hold no row, which also yields null.
		return coreRowRepository.rowsByKey.value[key]?.rowOrNull
	}

	override fun containsRow(applicationId: String, rowId: String): Boolean {
		val key = RowKey(
			applicationId = ApplicationId(applicationId),
			rowId = RowId(rowId),
		)

		// Checks only the key, so this can be true while getRowOrNull returns null for an entry
		// without a row.
		return coreRowRepository.rowsByKey.value.containsKey(key)
	}

	override fun getCellValue(applicationId: String, rowId: String, columnId: String): JsonElement? {
		return getRowOrNull(applicationId, rowId)?.cellValuesByColumnId?.get(columnId)
	}

	override suspend fun suspendGetCellValue(applicationId: String, rowId: String, columnId: String): JsonElement? {
		return suspendGetRowOrNull(applicationId, rowId)?.cellValuesByColumnId?.get(columnId)
	}

	override suspend fun suspendGetRowOrNull(applicationId: String, rowId: String): Row? {
		val key = RowKey(
			applicationId = ApplicationId(applicationId),
			rowId = RowId(rowId),
		)

		// Suspends until rowsByKey emits; gives null if the flow ends without emitting.
		return coreRowRepository.rowsByKey.firstOrNull()?.get(key)?.rowOrNull
	}
}
