/*
 * Turns a stream of a linked-record cell value into a stream of display results. Each result pairs
 * every linked row with its title and carries a dangling-link flag and the resolved table's row
 * unit. invoke drops cell values whose source is unset. When resolved columns are requested, it
 * also holds results back until a foreign-key query for those columns reports Loaded. Each
 * surviving cell value restarts resolution through transformLatest, and the class keeps no mutable
 * state of its own.
 */
package com.telsavik.airtable.interfaces.usecase

import androidx.annotation.VisibleForTesting

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignRecordsWithDanglingLinksCheck
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.uimodels.ForeignRowWithTitle
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiForeignKeyQuerySourceSpec
import com.telsavik.http.models.query.ApiPageQueryRealm
import com.telsavik.http.models.query.ApiQuerySpec

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@Reusable
class StreamForeignKeyValuesUseCase @Inject constructor(
	private val rowRepository: RowRepository,
	private val queryRepository: QueryRepository,
	private val rowUnitRepository: RowUnitRepository,
	private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
) {

	/**
	 * Any emission of the combined upstream cancels the resolution still running for the previous
	 * cell value. That includes a repeated Loaded query emission paired with the same cell value.
	 */
	operator fun invoke(
		applicationId: String,
		resolvedTableId: String,
		foreignKeyTableId: String,
		foreignKeyRowId: String,
		foreignKeyColumnId: String,
		resolvedColumnIds: List<ColumnId>,
		foreignCellValueFlow: Flow<CellValueWithUpdateSource>,
		pagesContext: ApiPagesContext,
	): Flow<StreamForeignKeyValuesResult> {

		return foreignCellValueFlow
			// Don't emit a result when foreign key links haven't been set yet.
			.filter { !it.isSourceUnset() }
			.let { foreignKeyCellValueFlow ->
				// If we have no columns to load, return right away
				if (resolvedColumnIds.isEmpty()) {
					// With no resolved columns there is nothing to query, so cell values pass
					// straight through without waiting on the query stream.
					foreignKeyCellValueFlow
				} else {
					// If there's something to load, wait until the query for all of the data is available to
					// render anything.
					combine(
						foreignKeyCellValueFlow,
						streamQueryReferredTableCellValues(
							applicationId = applicationId,
							tableId = resolvedTableId,
							foreignTableId = foreignKeyTableId,
							foreignRowId = foreignKeyRowId,
							foreignColumnId = foreignKeyColumnId,
							columnIds = resolvedColumnIds,
							pagesContext = pagesContext,
						).filterIsInstance<QueryModel.Loaded>(),
					) { foreignKeyCellValue, _ -> foreignKeyCellValue }
				}
			}
			// Restart the resolution whenever a new cell value arrives.
			.transformLatest { foreignKeyCellValue ->
				emitAll(
					resolveForeignKeyValuesAfterQueriesAreLoaded(
						applicationId = applicationId,
						tableId = resolvedTableId,
						foreignKeyRowId = foreignKeyRowId,
						foreignCellValue = foreignKeyCellValue,
					),
				)
			}
	}

	/**
	 * Builds a foreign-key query scoped to the given foreign table, column and row, in the page
	 * realm of the pages context. Column ids become a set, so a list such as [a, a, b] queries
	 * only {a, b}.
	 */
	private fun streamQueryReferredTableCellValues(
		applicationId: String,
		tableId: String,
		foreignTableId: String,
		foreignRowId: String,
		foreignColumnId: String,
		columnIds: List<ColumnId>,
		pagesContext: ApiPagesContext,
	): Flow<QueryModel> {
		return queryRepository.streamQuery(
			applicationId = applicationId.assertModelIdType(),
			querySpec = ApiQuerySpec(
				source = ApiForeignKeyQuerySourceSpec(
					tableId = tableId.assertModelIdType(),
					foreignTableId = foreignTableId.assertModelIdType(),
					foreignColumnId = foreignColumnId.assertModelIdType(),
					foreignRowId = foreignRowId.assertModelIdType(),
				),
				columnIds = columnIds.toSet(),
			),
			realm = ApiPageQueryRealm(pagesContext.pageBundleId, pagesContext.pageId),
			pagesContext = pagesContext,
		)
	}

	/**
	 * Runs the dangling-link check once per cell value, outside the flow. The returned flow emits
	 * only after both the row stream and the row unit stream have produced a value, and again
	 * whenever either of them changes.
	 */
	private fun resolveForeignKeyValuesAfterQueriesAreLoaded(
		applicationId: String,
		tableId: String,
		foreignKeyRowId: String,
		foreignCellValue: CellValueWithUpdateSource,
	): Flow<StreamForeignKeyValuesResult> {
		// Streams the row unit of the resolved table, not of the table that holds the foreign key
		// cell.
		val rowUnitFlow = rowUnitRepository.streamRowUnit(
			applicationId = applicationId,
			tableId = tableId,
		)

		// Step 1: Check which foreign records point to missing foreign rows
		val foreignRecordsWithDanglingLinksCheck = getForeignRecordsWithDanglingRecordsCheck(
			cellValueWithUpdateSource = foreignCellValue,
		)

		// Step 2: Map foreign records to ForeignRowWithTitle objects
		val foreignRowsWithTitles = mapForeignRecordsToForeignRowWithTitles(
			applicationId = applicationId,
			foreignRecords = foreignRecordsWithDanglingLinksCheck.foreignRecords,
		)

		// Step 3: we have everything we need, make the StreamForeignKeyValuesResult object
		return combine(
			foreignRowsWithTitles,
			rowUnitFlow,
		) { foreignRowsWithTitles, rowUnit ->
			StreamForeignKeyValuesResult(
				foreignKeyRowId = foreignKeyRowId.assertModelIdType(),
				foreignRowWithTitles = foreignRowsWithTitles,
				hasDanglingRecords = foreignRecordsWithDanglingLinksCheck.hasDanglingRecords,
				foreignRowRowUnit = rowUnit,
			)
		}
	}

	private fun mapForeignRecordsToForeignRowWithTitles(
		applicationId: String,
		foreignRecords: List<ForeignRecord>,
	) : Flow<List<ForeignRowWithTitle>> {
		// Ids keep the order of the records, and duplicates are passed to the repository
		// unchanged.
		val foreignRowIds = foreignRecords.map {
			it.foreignRowId.assertModelIdType<RowId>()
		}

		return rowRepository.streamRowByIds(
			applicationId = applicationId.assertModelIdType(),
			rowIds = foreignRowIds,
		)
			.map { foreignRows ->
				foreignRecords.map { foreignRecord ->
					val foreignRowId = foreignRecord.foreignRowId.assertModelIdType<RowId>()
					// A record is kept even when its row is absent, with a null row, so each
					// output list has the same size and order as foreignRecords. For example, two
					// records whose rows are not loaded yet still give two entries, each showing
					// only its title.
					ForeignRowWithTitle(
						rowId = foreignRowId,
						row = foreignRows?.get(foreignRowId),
						title = foreignRecord.foreignRowDisplayName
					)
				}
			}
	}

	/**
	 * Delegates to the column data provider using only the cell value; the update source plays no
	 * part in the check.
	 */
	@VisibleForTesting
	internal fun getForeignRecordsWithDanglingRecordsCheck(
		cellValueWithUpdateSource: CellValueWithUpdateSource,
	): ForeignRecordsWithDanglingLinksCheck {
		return foreignKeyColumnDataProvider.getForeignRecordsForDisplayOnlyWithDanglingCheck(
			cellValue = cellValueWithUpdateSource.value,
		)
	}
}
