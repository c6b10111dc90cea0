package com.telsavik.airtable.lib.usecases

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.asModelId
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.column.columndataproviders.LookupColumnDataProvider
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.constrainedlayout.ApiPageElementSourceCell
import com.telsavik.http.models.query.ApiPageQueryRealm
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryRowIdsFilterSpec
import com.telsavik.http.models.query.ApiQuerySpec
import com.telsavik.http.models.query.ApiTableQuerySourceSpec

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * Stream the value of a cell in an [com.telsavik.airtable.model.lib.interfaces.PageElement.CellEditor]
 * element for a given row and pages context
 */
@Reusable
class StreamInterfaceTableCellValueUseCase @Inject constructor(
	private val streamShouldFlattenCellValue: ShouldFlattenCellValueUseCase,
	private val queryRepository: QueryRepository,
	private val rowRepository: RowRepository,
) {
	/**
	 * Takes the table id from the source cell's row and the column id from the source cell.
	 */
	fun invoke(
		applicationId: String,
		rowId: RowId,
		sourceCell: ApiPageElementSourceCell,
		pagesContext: ApiPagesContext,
	): Flow<TableCellValueState> = invoke(
		applicationId = applicationId,
		tableId = sourceCell.row.tableId,
		rowId = rowId,
		columnId = sourceCell.columnId,
		pagesContext = pagesContext,
	)

	/**
	 * Builds the pages context from raw page and bundle id strings before delegating.
	 */
	fun invoke(
		applicationId: String,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		pageId: String,
		pageBundleId: String,
	): Flow<TableCellValueState> = invoke(
		applicationId = applicationId,
		tableId =  tableId,
		rowId = rowId,
		columnId = columnId ,
		pagesContext = ApiPagesContext(
			pageId = pageId.asModelId(),
			pageBundleId = pageBundleId.asModelId()
		)
	)

	fun invoke(
		applicationId: String,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		pagesContext: ApiPagesContext,
	): Flow<TableCellValueState> = flow {
		// Only the first emission of the presence stream is read. An empty stream counts as
		// absent, which triggers a query. This check happens once per collection, so later changes
		// in presence do not start a new query.
		val cellValueIsPresent = rowRepository.streamIsCellValuePresent(
			rowId = rowId,
			columnId = columnId,
			applicationId = applicationId.asModelId(),
		).firstOrNull() ?: false
		if (cellValueIsPresent) {
			emitCellValueStates(
					applicationId = applicationId,
					rowId = rowId,
					columnId = columnId,
			)
		} else {
			// Emitted before suspending on the query, so collectors have a state to show while the
			// query is pending.
			emit(TableCellValueState.Loading)
			// Suspends until the query reports loaded. If it throws, the flow fails and no cell
			// states follow.
			queryCellValue(
				applicationId = applicationId,
				tableId = tableId,
				rowId = rowId,
				columnId = columnId,
				pagesContext = pagesContext,
			)
			// From here the flow follows the repository. If the query left no value for this cell,
			// the null value keeps resolving to Loading.
			emitCellValueStates(
					applicationId = applicationId,
					rowId = rowId,
					columnId = columnId,
			)
		}
	}

	/**
	 * Forwards every state from resolveCellValueState into this collector. It suspends for as long
	 * as the repository streams, which keeps the outer flow open.
	 */
	private suspend fun FlowCollector<TableCellValueState>.emitCellValueStates(
		applicationId: String,
		rowId: RowId,
		columnId: ColumnId,
	) {
		resolveCellValueState(
			applicationId = applicationId,
			rowId = rowId,
			columnId = columnId,
		).collect {
			emit(it)
		}
	}

	private suspend fun queryCellValue(
		applicationId: String,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
		pagesContext: ApiPagesContext,
	) {
		// Narrows the request to one table, one column and a single row-id filter. AND over a
		// one-element filter set leaves just that filter.
		queryRepository.awaitLoadedQuery(
			applicationId = applicationId.asModelId(),
			querySpec = ApiQuerySpec(
				source = ApiTableQuerySourceSpec(
					tableId = tableId,
				),
				// Only request the single field rather than the whole row
				columnIds = setOf(columnId),
				filters = ApiQueryFiltersSpec(
					conjunction = ApiConjunction.AND,
					filterSet = listOf(
						ApiQueryRowIdsFilterSpec(
							rowIds = listOf(rowId),
						)
					)
				)
			),
			realm = ApiPageQueryRealm(pagesContext),
			pagesContext = pagesContext,
		)
	}

	/**
	 * combine waits until both sources have emitted once, then emits again whenever either
	 * changes. Example: with flatten true and a stored lookup value, the result is Loaded with the
	 * value passed through flatMapLookupCellValue. With flatten false, the stored object is
	 * wrapped unchanged.
	 */
	private fun resolveCellValueState(
		applicationId: String,
		rowId: RowId,
		columnId: ColumnId,
	): Flow<TableCellValueState> {
		return combine(
			streamShouldFlattenCellValue(applicationId = applicationId.asModelId(), columnId = columnId),
			rowRepository.streamCellValueWithUpdateSource(
				applicationId = applicationId.asModelId(),
				rowId = rowId,
				columnId = columnId
			),
		) { shouldFlattenCellValue, cellValueWithUpdateSource ->
			if (cellValueWithUpdateSource == null || cellValueWithUpdateSource.isSourceUnset()) TableCellValueState.Loading
			else TableCellValueState.Loaded(
				if (shouldFlattenCellValue) {
					// copy replaces only value and keeps the update source and any other fields.
					cellValueWithUpdateSource.copy(
						value = LookupColumnDataProvider.flatMapLookupCellValue(
							cellValue = cellValueWithUpdateSource.value,
						),
					)
				} else {
					cellValueWithUpdateSource
				},
			)
		}
	}

	/**
	 * Each new pages context restarts the element-based stream from the presence check, so Loading
	 * can appear again.
	 */
	fun invoke(
		applicationId: String,
		cellEditorElementFlow: Flow<PageElement.CellEditor>,
		pagesContextFlow: Flow<ApiPagesContext>,
		rowIdOutputs: Map<PageElementOutputId, RowId>,
	): Flow<TableCellValueState> {
		return pagesContextFlow.transformLatest {
			emitAll(
				invoke(
					applicationId = applicationId,
					cellEditorElementFlow = cellEditorElementFlow,
					pagesContext = it,
					rowIdOutputs = rowIdOutputs,
				)
			)
		}
	}

	/**
	 * Each new row-id map restarts the stream. The pages context is rebuilt from the same page and
	 * bundle ids every time.
	 */
	fun invoke(
		applicationId: String,
		pageId: String,
		pageBundleId: String,
		cellEditorElementFlow: Flow<PageElement.CellEditor>,
		rowIdOutputsStream: Flow<Map<PageElementOutputId, RowId>>,
	): Flow<TableCellValueState> {
		return rowIdOutputsStream.transformLatest {
			emitAll(
				invoke(
					applicationId = applicationId,
					cellEditorElementFlow = cellEditorElementFlow,
					pagesContext = ApiPagesContext(pageId = pageId.asModelId(), pageBundleId = pageBundleId.asModelId()),
					rowIdOutputs = it,
				)
			)
		}
	}

	fun invoke(
		applicationId: String,
		cellEditorElementFlow: Flow<PageElement.CellEditor>,
		pagesContext: ApiPagesContext,
		rowIdOutputs: Map<PageElementOutputId, RowId>,
	): Flow<TableCellValueState> {
		// The row id is looked up by the output id of the element's source row. A new element
		// cancels work for the previous one.
		return cellEditorElementFlow.transformLatest { cellEditorElement ->
			val rowId = rowIdOutputs[cellEditorElement.source.row.outputId]
			emitAll(
				if (rowId == null) {
					// The output has no row yet, so a single Loading is emitted and the flow waits
					// for the next element.
					flowOf(TableCellValueState.Loading)
				} else {
					// distinctUntilChanged drops repeated equal states, such as the initial
					// Loading followed by Loading for a still-null repository value.
					invoke(
						applicationId = applicationId,
						rowId = rowId,
						sourceCell = cellEditorElement.source,
						pagesContext = pagesContext,
					).distinctUntilChanged()
				}
			)
		}
	}
}
