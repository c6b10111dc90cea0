/*
 * Streams the ids of a view's rows that match a shared search term. Each new active application id
 * makes transformLatest cancel the previous pipeline and build a new one. That pipeline combines
 * the search term, the table-to-row-unit map, the visible rows and the visible columns, and
 * refilters on any change. Because the class is a singleton, setSearchTerm feeds one state flow
 * that every stream it returns reads.
 */
package com.telsavik.airtable.activity.search.searchmanager

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.MobileSessionManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class LocalSearchRowRepository @Inject constructor(
	private val sessionManager: MobileSessionManager,
	private val rowUnitRepository: RowUnitRepository,
	private val columnTypeProviderFactory: ColumnTypeProviderFactory,
	private val applicationRepository: ApplicationRepository,
	private val viewRepository: ViewRepository,
	private val rowRepository: RowRepository,
	private val columnRepository: ColumnRepository,
	private val exceptionLogger: ExceptionLogger,
) : SearchableRowRepository<String, RowId> {

	/**
	 * Starts empty, so combine gets a term at once and the first result holds every visible row.
	 * StateFlow skips equal values, so setting the same term twice triggers no refiltering.
	 */
	private val searchTermStream = MutableStateFlow("")
	override fun setSearchTerm(searchTerm: String) {
		searchTermStream.value = searchTerm
	}

	override fun streamRowsForView(viewId: ViewId): Flow<List<RowId>> {
		return applicationRepository.streamActiveApplicationId()
			.transformLatest { activeApplicationId ->
				val view = viewRepository.streamView(viewId)
					.filterNotNull()

				// Both row and column streams take the same non-null view flow, so a view change
				// updates rows and columns together.
				val visibleRowsFlow = rowRepository.streamVisibleRows(activeApplicationId, view)
				val visibleColumnsFlow = columnRepository.streamVisibleColumns(activeApplicationId, view)

				// combine emits only after all four sources have emitted once. conflate lets a
				// slow collector skip intermediate lists and receive only the latest.
				emitAll(
					combine(
						searchTermStream,
						rowUnitRepository.streamTableIdToRowUnit(activeApplicationId),
						visibleRowsFlow,
						visibleColumnsFlow,
					) { searchTerm, tableIdToRowUnit, rows, visibleColumns ->
						rows.search(searchTerm, tableIdToRowUnit, visibleColumns, applicationRepository.activeAppBlanket).map { row ->
							RowId(row.id)
						}
					}.conflate()
				)
			}
	}

	/**
	 * Keeps the list order. A blank term such as "" or "   " skips matching and returns every row.
	 * Otherwise a row stays only if ModelUtils.checkMatch accepts it for the visible columns.
	 */
	private fun List<Row>.search(
		searchTerm: String,
		tableIdToRowUnit: Map<String, RowUnit>,
		visibleColumns: List<Column>,
		appBlanket: AppBlanket?,
	) = filter {
		return@filter searchTerm.isBlank() || ModelUtils.checkMatch(it, visibleColumns, appBlanket, tableIdToRowUnit, searchTerm, columnTypeProviderFactory)
	}

}
