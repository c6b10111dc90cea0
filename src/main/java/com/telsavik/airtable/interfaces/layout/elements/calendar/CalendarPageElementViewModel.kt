/*
 * Turns a calendar page element's configuration into a stream of UI states for that element. The
 * composable ConfigurationListener pushes the configuration in through setConfig. From there,
 * state streams the app's columns, builds a query spec and streams the query. Each loaded result
 * is then combined with rows, columns, the app blanket, row units and the user's display mode into
 * a view state. Nothing flows until a configuration is set, because null configs are filtered out.
 * Content states also hand their row sequence to the delegated row sequence provider.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.stateInWrappedUnderBaseUiStates
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.dialogs.getErrorStringRes
import com.telsavik.airtable.interfaces.screens.page.InterfacesPageScreenNavArgs
import com.telsavik.airtable.interfaces.viewmodel.RowSequenceProviderDelegate
import com.telsavik.airtable.interfaces.viewmodel.RowSequenceProviderPlugin
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository
import com.telsavik.airtable.lib.usecases.BuildQuerySpecForFlatPageElementUseCase
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarDisplayMode
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.http.models.query.ApiQuerySpec
import dagger.hilt.android.ViewModelLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/**
 * Implements RowSequenceProviderDelegate by delegating to a RowSequenceProviderPlugin built from
 * the same row sequence repository and view model lifecycle. That plugin supplies the
 * addRowSequence used when content is built.
 */
class CalendarPageElementViewModel
@Inject
internal constructor(
	private val applicationRepository: ApplicationRepository,
	private val buildQuerySpec: BuildQuerySpecForFlatPageElementUseCase,
	@get:VisibleForTesting
	internal val columnRepository: ColumnRepository,
	private val queryRepository: QueryRepository,
	private val rowRepository: RowRepository,
	private val rowUnitRepository: RowUnitRepository,
	private val rowSequenceRepository: RowSequenceRepository,
	private val calendarPageElementViewStateBuilder: CalendarPageElementViewStateBuilder,
	private val savedStateHandle: SavedStateHandle,
	viewModelLifecycle: ViewModelLifecycle,
) : ViewModel(),
	RowSequenceProviderDelegate by RowSequenceProviderPlugin(rowSequenceRepository, viewModelLifecycle) {

	// Read once at construction from the navigation arguments in the saved state. The application
	// id, page id and entry identifier below are fixed for the life of the view model, unlike the
	// values carried in each config.
	private val navArgs: InterfacesPageScreenNavArgs = InterfacesPageScreenDestination.argsFrom(savedStateHandle)
	private val applicationId = navArgs.applicationId
	private val pageId = navArgs.pageId
	private val entryIdentifier = navArgs.entryIdentifier
	// Stays null until setConfig runs. The state pipeline drops null, so it waits here until then.
	private val configState: MutableStateFlow<CalendarElementConfig?> = MutableStateFlow(null)
	// Backed by the SavedStateHandle, so a mode picked via onDisplayModeChange survives process
	// recreation and feeds every rebuild of the view state.
	private val userSelectedDisplayModeState: StateFlow<CalendarDisplayMode?> =
		savedStateHandle.getStateFlow(KEY_USER_SELECTED_DISPLAY_MODE, null)

	companion object {
		/**
		 * User selected display mode. Null if the user hasn't changed the display mode since opening the interface.
		 */
		private const val KEY_USER_SELECTED_DISPLAY_MODE = "userSelectedDisplayMode"
	}

	// Replaces the whole configuration at once. Because state uses transformLatest, a new value
	// cancels the column, query and row streams built for the previous config and starts fresh
	// ones. StateFlow skips a value equal to the current one, so no restart happens then.
	fun setConfig(
		applicationId: ApplicationId,
		element: PageElement.Calendar,
		pageBundleId: PageBundleId,
		pageId: PageId,
		queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
		queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
		rowIdOutputs: Map<PageElementOutputId, RowId>,
	) {
		configState.value = CalendarElementConfig(
			applicationId = applicationId,
			pageBundleId = pageBundleId,
			pageId = pageId,
			element = element,
			queryContainerSourcesById = queryContainerSourcesById,
			queryContainerSourcesByLevel = queryContainerSourcesByLevel,
			rowIdOutputs = rowIdOutputs,
		)
	}

	// With WhileSubscribed() and no timeout, the upstream repositories are collected only while
	// something observes state and stop as soon as the last collector leaves.
	val state: StateFlow<BaseUiState<CalendarPageElementState>> =
		configState.filterNotNull()
			.transformLatest { config ->
				emitAll(
					columnRepository.streamAllColumnsById(config.applicationId).transformLatest { columns ->
						val querySpec = config.getQuerySpec(columns)
						// Each new columns map rebuilds the query spec and restarts the query
						// stream. For example, if a column is added while a query is loading, the
						// old query stream is cancelled and one with the new spec takes its place.
						emitAll(streamQueryModel(config, querySpec))
					},
				)
			}
			.stateInWrappedUnderBaseUiStates(viewModelScope, SharingStarted.WhileSubscribed())

	// Only the saved display mode changes here. The running combine picks it up through
	// userSelectedDisplayModeState and rebuilds the view state without re-running the query.
	fun onDisplayModeChange(displayMode: CalendarDisplayMode) {
		savedStateHandle[KEY_USER_SELECTED_DISPLAY_MODE] = displayMode
	}

	// Declared as an extension on the config so the element's query and color config, the source
	// maps, row id outputs and the config's visible column ids all come from that config. Only the
	// columns map is passed in.
	@VisibleForTesting
	internal suspend fun CalendarElementConfig.getQuerySpec(columnsById: Map<ColumnId, Column>): ApiQuerySpec =
		buildQuerySpec(
			pageElementQuery = element.query,
			queryContainerSourcesById = queryContainerSourcesById,
			queryContainerSourcesByLevel = queryContainerSourcesByLevel,
			columnIds = visibleColumnIds,
			columnsById = columnsById,
			rowIdOutputs = rowIdOutputs,
			colorConfig = element.colorConfig,
		)

	// Queries with the view model's navigation application id but with the config's realm and
	// pages context, then maps the results into element states.
	@VisibleForTesting
	internal fun streamQueryModel(config: CalendarElementConfig, querySpec: ApiQuerySpec) =
		handleLoadedQuery(
			queryFlow = queryRepository.streamQuery(
				applicationId = applicationId,
				querySpec = querySpec,
				realm = config.queryRealm,
				pagesContext = config.pagesContext,
			),
			config = config,
			elementQuerySpec = querySpec,
		)

	// Queued and Loading both map to Loading, and Error maps to an Error state carrying a string
	// resource. Because this uses transformLatest, a newer query model cancels the row and column
	// combine still running for an earlier Loaded one.
	private fun handleLoadedQuery(
		queryFlow: Flow<QueryModel>,
		config: CalendarElementConfig,
		elementQuerySpec: ApiQuerySpec,
	): Flow<CalendarPageElementState> =
		queryFlow.transformLatest { qrm ->
			when (qrm) {
				is QueryModel.Loaded -> handleLoadedQueryLoadSuccess(qrm, config, elementQuerySpec)
				is QueryModel.Error -> emit(CalendarPageElementState.Error(qrm.failureReason.getErrorStringRes()))
				is QueryModel.Queued, is QueryModel.Loading -> emit(CalendarPageElementState.Loading)
			}
		}

	// combine waits until each of the five streams has emitted once before building the first
	// state. After that, an emission from any one of them rebuilds the whole view state from the
	// latest values of all five.
	private suspend fun FlowCollector<CalendarPageElementState>.handleLoadedQueryLoadSuccess(
		qrm: QueryModel.Loaded,
		config: CalendarElementConfig,
		elementQuerySpec: ApiQuerySpec,
	) {
		// Columns are streamed again here, apart from the outer stream, so column changes that
		// reach this combine rebuild the view state with the current columns.
		combine(
			rowRepository.streamRowsByIds(config.applicationId, qrm.rowIds),
			columnRepository.streamAllColumnsById(config.applicationId),
			applicationRepository.streamAppBlanketById(config.applicationId),
			rowUnitRepository.streamTableIdToRowUnit(config.applicationId),
			userSelectedDisplayModeState,
		) { rows,
			columns,
			appBlanket,
			tableToDateUnit,
			userSelectedDisplayMode,
			->
			calendarPageElementViewStateBuilder(
				pageElement = config.element,
				searchQuery = config.searchQuery,
				applicationId = applicationId,
				entryIdentifier = entryIdentifier,
				pageId = pageId,
				pageBundleId = config.pageBundleId,
				rows = rows,
				columnsById = columns,
				appBlanket = appBlanket,
				tableIdToRowUnit = tableToDateUnit,
				queryModel = qrm,
				querySpec = elementQuerySpec,
				userSelectedDisplayMode = userSelectedDisplayMode,
				colorByRowId = qrm.colorByRowId,
			)
		}
			.onEach {
				// Only Content states carry a row sequence. Each Content state built, including
				// rebuilds after a display mode change, is passed to addRowSequence.
				if (it is CalendarPageElementState.Content) {
					// Hand the loaded row sequence to the row sequence provider
					addRowSequence(it.rowSequence)
				}
			}
			.collectLatest { emit(it) }
	}
}

/**
 * Bridges composition to the view model. While it is in composition, state receives each new set
 * of configuration inputs, because setConfig is called again whenever any key differs by equality.
 */
@Composable
fun CalendarPageElementViewModel.ConfigurationListener(
    applicationId: ApplicationId,
    element: PageElement.Calendar,
    pageBundleId: PageBundleId,
    pageId: PageId,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
) {
    // The effect restarts whenever any of the configuration inputs change, so setConfig always
    // sees the current values.
    LaunchedEffect(
        applicationId,
        element,
        pageBundleId,
        pageId,
        queryContainerSourcesById,
        queryContainerSourcesByLevel,
        rowIdOutputs,
    ) {
        setConfig(
            applicationId = applicationId,
            element = element,
            pageBundleId = pageBundleId,
            pageId = pageId,
            queryContainerSourcesById = queryContainerSourcesById,
            queryContainerSourcesByLevel = queryContainerSourcesByLevel,
            rowIdOutputs = rowIdOutputs,
        )
    }
}
