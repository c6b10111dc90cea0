/*
 * Backs the calendar's single-day modal. Navigation arguments select the application, page,
 * element and query. `state` streams the calendar element, then its query, then the rows, columns,
 * appBlanket and row units the loaded query needs, and builds a day-mode calendar state that opens
 * at the argued date. Queued, loading and error query results map straight to Loading and Error
 * states. Each newer upstream value cancels the work started for the previous one.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.interfaces.destinations.CalendarDayViewModalDestination
import com.telsavik.airtable.interfaces.dialogs.getErrorStringRes
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementState
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementViewStateBuilder
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDisplayMode
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.http.models.query.ApiPageQueryRealm

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest

class CalendarDayModalViewModel @Inject internal constructor(
	private val applicationRepository: ApplicationRepository,
	private val columnRepository: ColumnRepository,
	private val queryRepository: QueryRepository,
	private val rowRepository: RowRepository,
	private val rowUnitRepository: RowUnitRepository,
	private val calendarPageElementViewStateBuilder: CalendarPageElementViewStateBuilder,
	pageRepository: PageRepository,
	savedStateHandle: SavedStateHandle,
) : ViewModel() {
	/**
	 * Read once at construction, and every stream below keys off these arguments, so a different
	 * page or query needs a new view model.
	 */
	private val navArgs = CalendarDayViewModalDestination.argsFrom(savedStateHandle)
	/**
	 * Scopes the query to the page and its bundle; the same pageId and pageBundleId are handed
	 * again to the state builder.
	 */
	private val queryRealm = ApiPageQueryRealm(
		pageBundleId = navArgs.pageBundleId,
		pageId = navArgs.pageId
	)

	/**
	 * Null element emissions are dropped, and flatMapLatest restarts the query stream whenever the
	 * element changes. With WhileSubscribed() and no timeout, upstream work stops as soon as the
	 * last collector leaves.
	 */
	val state: StateFlow<BaseUiState<CalendarPageElementState>> = pageRepository.streamPageElementById(
		PageElement.Calendar::class.java,
		navArgs.applicationId,
		navArgs.pageId,
		navArgs.pageElementId
	).filterNotNull().flatMapLatest { pageElement ->
		streamQueryModel(pageElement)
	}.stateInWrappedUnderBaseUiStates(viewModelScope, SharingStarted.WhileSubscribed())

	/**
	 * The query comes from the navigation's apiQuerySpec, not from the calendar element.
	 */
	private fun streamQueryModel(pageElement: PageElement.Calendar) = queryRepository.streamQuery(
		applicationId = navArgs.applicationId,
		querySpec = navArgs.apiQuerySpec,
		realm = queryRealm,
	).handleLoadedQuery(pageElement)

	/**
	 * transformLatest cancels an in-progress Loaded handler when a newer model arrives, so stale
	 * row streams never emit after the query moves on.
	 */
	private fun Flow<QueryModel>.handleLoadedQuery(pageElement: PageElement.Calendar) = transformLatest { model ->
		when (model) {
			is QueryModel.Loaded -> {
				// Suspends while the combined streams keep emitting, and returns only if they
				// complete or a newer model cancels it.
				handleLoadedQueryLoadSuccess(
					pageElement,
					model
				)
			}
			is QueryModel.Queued,
			is QueryModel.Loading -> {
				// Queued and Loading look the same to the user.
				emit(CalendarPageElementState.Loading)
			}
			is QueryModel.Error -> {
				// The failure reason becomes a string resource for the error view.
				emit(CalendarPageElementState.Error(model.failureReason.getErrorStringRes()))
			}
		}
	}

	private suspend fun FlowCollector<CalendarPageElementState>.handleLoadedQueryLoadSuccess(
		pageElement: PageElement.Calendar,
		queryModel: QueryModel.Loaded,
	) {
		// combine builds nothing until all four streams have emitted once. After that, an emission
		// from any of them rebuilds the whole state, always in DAY display mode and with no search
		// query.
		combine(
			rowRepository.streamRowsByIds(navArgs.applicationId, queryModel.rowIds),
			columnRepository.streamAllColumnsById(navArgs.applicationId),
			applicationRepository.streamAppBlanketById(navArgs.applicationId),
			rowUnitRepository.streamTableIdToRowUnit(navArgs.applicationId)
		) { rows, columns, appBlanket, tableIdToRowUnits ->
			calendarPageElementViewStateBuilder(
				pageElement = pageElement,
				searchQuery = null,
				entryIdentifier = navArgs.entryIdentifier,
				applicationId = navArgs.applicationId,
				pageId = queryRealm.pageId,
				pageBundleId = queryRealm.pageBundleId,
				rows = rows,
				columnsById = columns,
				appBlanket = appBlanket,
				tableIdToRowUnit = tableIdToRowUnits,
				queryModel = queryModel,
				querySpec = navArgs.apiQuerySpec,
				userSelectedDisplayMode = CalendarDisplayMode.DAY,
				colorByRowId = queryModel.colorByRowId,
			).let { pageElementState ->
				if (pageElementState is CalendarPageElementState.Content) {
					// Only Content carries a start date, so the navigation date is copied in
					// there; other builder results pass through unchanged.
					pageElementState.copy(initialDate = navArgs.date)
				} else pageElementState
			}
		}.collectLatest { pageElementState ->
			emit(pageElementState)
		}
	}
}
