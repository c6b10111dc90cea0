package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ColumnId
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
	override fun getAsyncMetaDataForColumn__6_g2wY(applicationId: String, rowId: String, columnId: String): AsyncCellMetaData? {
		return getRowOrNull_WuFlIaY(applicationId, rowId)?.asyncCellMetadataByColumnId?.get(
			ColumnId(columnId)
		)
	}

	override fun getRowOrNull_WuFlIaY(applicationId: String, rowId: String): Row? {
		// Lookups always use a null stream id, so rows stored under a stream-specific key are
		// never found here.
		val key = RowKey(
			applicationId = applicationId,
			rowId = rowId,
			streamId = null,
		)

		// Reads the current snapshot without suspending; a key can be present yet yield no row.
		return coreRowRepository.rowsByKey.value[key]?.getRowOrNull()
	}

	override fun containsRow_WuFlIaY(applicationId: String, rowId: String): Boolean {
		val key = RowKey(
			applicationId = applicationId,
			rowId = rowId,
			streamId = null,
		)

		// True for any entry under the key, even one whose getRowOrNull() returns null.
		return coreRowRepository.rowsByKey.value.containsKey(key)
	}

	override fun getCellValue__6_g2wY(applicationId: String, rowId: String, columnId: String): JsonElement? {
		return getRowOrNull_WuFlIaY(applicationId, rowId)?.cellValuesByColumnId?.get(columnId)
	}

	override suspend fun suspendGetCellValue_IgNa4AQ(applicationId: String, rowId: String, columnId: String): JsonElement? {
		return suspendGetRowOrNull_R6gLubI(applicationId, rowId)?.cellValuesByColumnId?.get(columnId)
	}

	override suspend fun suspendGetRowOrNull_R6gLubI(applicationId: String, rowId: String): Row? {
		val key = RowKey(
			applicationId = applicationId,
			rowId = rowId,
			streamId = null,
		)

		// Takes the first value the flow emits and returns null if the flow completes without
		// emitting.
		return coreRowRepository.rowsByKey.firstOrNull()?.get(key)?.getRowOrNull()
	}
}
