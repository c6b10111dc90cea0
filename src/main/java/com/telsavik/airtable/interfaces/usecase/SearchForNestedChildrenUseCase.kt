/*
 * Collects, depth-first, the ids of rows reachable from a starting row by repeatedly following one
 * linked-record column, keeping only ids in a given scope. The suspend entry point loads the row
 * and the full row map, then delegates to the synchronous entry point, which seeds the visited set
 * and starts the recursion.
 */
package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.rows.getCellValue
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

/**
 * Deep-search for all the children of a given row's linked-record column, and nested children of nested children, etc.
 * Limited to a specified set of [rowIdsInScope].
 */
@Reusable
class SearchForNestedChildrenUseCase @Inject constructor(
	private val rowRepository: RowRepository,
	private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
) {
	suspend operator fun invoke(
		applicationId: ApplicationId,
		rowId: RowId,
		linkedRecordColumnId: ColumnId,
		rowIdsInScope: Set<RowId>,
	): List<RowId> {
		// An unknown row, or a row stream that ends without a value, yields an empty list rather
		// than an error.
		val row = rowRepository.suspendGetRowOrNull(applicationId.stringValue, rowId.stringValue) ?: return emptyList()
		return invoke(
			row = row,
			rowsById = rowRepository.streamAllRowsById(applicationId).firstOrNull() ?: return emptyList(),
			linkedRecordColumnId = linkedRecordColumnId,
			rowIdsInScope = rowIdsInScope,
		)
	}

	/**
	 * Deep-search for all the children of a given row's linked-record column, and nested children of nested children, etc.
	 * Limited to a specified set of [rowIdsInScope].
	 */
	operator fun invoke(
		row: Row,
		rowsById: Map<RowId, Row>,
		linkedRecordColumnId: ColumnId,
		rowIdsInScope: Set<RowId>,
	): List<RowId> {
		// Seeding the visited set with the starting row keeps a link back to it, whether direct or
		// through a cycle, out of the result.
		return searchInternal(
			row = row,
			rowsById = rowsById,
			linkedRecordColumnId = linkedRecordColumnId,
			rowIdsInScope = rowIdsInScope,
			seenRowIds = setOf(row.id.assertModelIdType<RowId>()),
		)
	}

	private fun searchInternal(
		row: Row,
		rowsById: Map<RowId, Row>,
		linkedRecordColumnId: ColumnId,
		rowIdsInScope: Set<RowId>,
		seenRowIds: Set<RowId>,
	): List<RowId> {
		val foreignRecords = foreignKeyColumnDataProvider.getForeignRecordsForDisplayOnly(
			cellValue = row.getCellValue(linkedRecordColumnId),
		)
		val foreignRowIds = foreignRecords.map { it.foreignRowId.assertModelIdType<RowId>() }
		// The visited set holds every id on the current path plus the siblings at each level, so
		// no id repeats along a path and the recursion depth is bounded by the size of the scope.
		val foreignRowIdsInScopeAndHaveNotSeenYet = foreignRowIds
			.filter { it in rowIdsInScope }
			.filter { it !in seenRowIds }
		// Example: A links B and C, B links D, and the scope is {B, C, D}. B's branch yields [D]
		// and C's yields [], so the result is [D, B, C], with descendants placed before the direct
		// children.
		return foreignRowIdsInScopeAndHaveNotSeenYet.flatMap { foreignRowId ->
			rowsById[foreignRowId]
				?.let {
					// Ids missing from rowsById are still returned, but their own links are not
					// followed.
					searchInternal(
						row = it,
						rowsById = rowsById,
						linkedRecordColumnId = linkedRecordColumnId,
						rowIdsInScope = rowIdsInScope,
						seenRowIds = seenRowIds + foreignRowIdsInScopeAndHaveNotSeenYet,
					)
				}
				.orEmpty()
		} + foreignRowIdsInScopeAndHaveNotSeenYet
	}
}
