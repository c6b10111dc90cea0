/*
 * Writes rows into the shared row state flow of CoreRowRepository, keyed by application id and row
 * id. Each write copies the current map, changes the copy and publishes it through
 * MutableStateFlow.update, so stored entries are replaced rather than edited in place. Incoming
 * rows are merged cell by cell into a live row already stored, and each entry is tagged with the
 * event that caused it. A delete stores DeletedRow under the key instead of removing the key. A
 * single cell-value change can first be vetoed by CellUpdateBlockingRepository.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.mergeCellData
import com.telsavik.airtable.model.lib.events.Event
import com.telsavik.airtable.model.lib.events.TableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.update

class UpdateRowsPlugin @Inject constructor(
	private val coreRowRepository: CoreRowRepository,
	private val cellUpdateBlockingRepository: CellUpdateBlockingRepository,
) : UpdateRowsDelegate {

	/**
	 * Adds or updates a row in the repository.
	 *
	 * @return `true` if the update was blocked; otherwise `false`.
	 */
	override fun addOrUpdateRow(applicationId: ApplicationId, row: Row, updateEvent: Event): Boolean = updateEvent.let {
		// Only cell-value changes consult the blocking repository; any other event type is written
		// straight through.
		if (it is TableEvent.CellValueChanged) {
			val columnId = it.columnId.assertModelIdType<ColumnId>()
			val cellValueToSave = row.getCellValue(columnId)

			// When the update is blocked, nothing is written and true is returned.
			if (cellUpdateBlockingRepository.shouldBlockUpdate(applicationId, cellValueToSave, it)) {
				return true
			}
		}
		// Goes through the bulk path with a one-element list, so the id and merge rules are the
		// same for both.
		addOrUpdateRows(applicationId, listOf(row), updateEvent)

		return false
	}

	override fun addOrUpdateRows(applicationId: ApplicationId, rows: List<Row>, updateEvent: Event) {
		// update may run this lambda again if another writer changes the map at the same time, so
		// the block only derives a new map from prev.
		coreRowRepository.rowsByKey.update { prev ->
			val mutated = prev.toMutableMap()
			rows.forEach { row ->
				// A missing or empty row id gets a newly generated one
				val rowId = row.id
					?.takeIf { it.isNotEmpty() }
					?.assertModelIdType<RowId>()
					?: AirtableModelId.create(RowId::class.java)
				val rowKey = RowKey(applicationId, rowId)

				// Only a RowWithLastEvent is merged. A missing key or a DeletedRow entry is
				// overwritten by the incoming row as it is, which brings a deleted row back.
				val existingRow = mutated[rowKey]
				val mergedRow = if (existingRow is RowWithLastEvent) {
					existingRow.row.mergeCellData(row)
				} else {
					row
				}
				mutated[rowKey] = RowWithLastEvent(mergedRow, updateEvent)
			}
			mutated
		}
	}

	override fun deleteRow(applicationId: ApplicationId, rowId: String) {
		val rowKey = RowKey(applicationId, RowId(rowId))

		coreRowRepository.rowsByKey.update {
			it.toMutableMap().apply { set(rowKey, DeletedRow) }
		}
	}

	override fun addOrUpdateAsyncCellMetaData(
		applicationId: ApplicationId,
		rowId: String,
		columnId: String,
		asyncCellMetaData: AsyncCellMetaData,
		updateEvent: Event,
	) {
		val rowKey = RowKey(applicationId, RowId(rowId))

		coreRowRepository.rowsByKey.update {
			val mutated = it.toMutableMap()
			// update is inline, so this return leaves the whole method: when rowOrNull yields
			// null, nothing is written and the flow keeps its previous map.
			val row = mutated[rowKey]?.rowOrNull
				?: return
			// Only this column's metadata entry changes; the rest of the row is carried over by
			// copy.
			val mutatedAsyncCellMetadataByColumnId = row.asyncCellMetadataByColumnId.toMutableMap()
			mutatedAsyncCellMetadataByColumnId[ColumnId(columnId)] = asyncCellMetaData
			val deletedRowId = RowWithLastEvent(
				row = row.copy(asyncCellMetadataByColumnId = mutatedAsyncCellMetadataByColumnId),
				event = updateEvent,
			)
			mutated.apply {
				this[rowKey] = deletedRowId
			}
		}
	}

	override fun deleteAsyncCellMetaData(
		applicationId: ApplicationId,
		rowId: String,
		columnId: String,
		updateEvent: Event,
	) {
		val rowKey = RowKey(applicationId, RowId(rowId))

		coreRowRepository.rowsByKey.update {
			val mutated = it.toMutableMap()
			val row = mutated[rowKey]?.rowOrNull
				?: return
			val mutatedAsyncCellMetadataByColumnId = row.asyncCellMetadataByColumnId.toMutableMap()
			// Removing a column that has no metadata still rewrites the entry with the new event.
			mutatedAsyncCellMetadataByColumnId.remove(ColumnId(columnId))
			val deletedRowId = RowWithLastEvent(
				row = row.copy(asyncCellMetadataByColumnId = mutatedAsyncCellMetadataByColumnId),
				event = updateEvent,
			)
			mutated.apply {
				this[rowKey] = deletedRowId
			}
		}
	}
}
