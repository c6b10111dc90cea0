/*
 * Turns a Kanban element configuration, pushed in from the composable side, into a stream of view
 * states for the board. setConfig fills a state flow; it then drives two streams, one for the
 * table's primary column id and one for the query rows, and both are combined with any newly added
 * row into a single state built by buildViewState. Until a config arrives, state stays Loading,
 * and the drag and add-row actions quietly do nothing. ConfigurationListener is the piece that
 * calls setConfig whenever any of its inputs change.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.dialogs.errorStringForNonRootElement
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.KanbanDropTarget
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase
import com.telsavik.airtable.interfaces.viewmodel.DefaultLazyListPositionSaverPlugin
import com.telsavik.airtable.interfaces.viewmodel.LazyListPositionSaverDelegate
import com.telsavik.airtable.interfaces.viewmodel.RowSequenceProviderDelegate
import com.telsavik.airtable.interfaces.viewmodel.RowSequenceProviderPlugin
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.QueryResult
import com.telsavik.airtable.lib.usecases.StreamFlatPageElementQueryResultUseCase
import com.telsavik.airtable.lib.usecases.summaryfunctions.IsCellValueEmptyOfVisibleContentUseCase
import com.telsavik.airtable.libcouroutine.combineFlatMapLatest
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.ColorConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.utils.getSearchQuery
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.hilt.android.ViewModelLifecycle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.serialization.json.JsonElement

/**
 * List scroll positions are kept by the delegated saver plugin. Row sequences from each loaded
 * state are handed to the delegated row sequence plugin through addRowSequence.
 */
class KanbanPageElementViewModel @Inject internal constructor(
    streamQuery: StreamFlatPageElementQueryResultUseCase,
    tableRepository: TableRepository,
    private val getRowColorFromColorConfig: GetRowColorFromColorConfigUseCase,
    private val isCellValueEmpty: IsCellValueEmptyOfVisibleContentUseCase,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val columnDataProviderFactory: ColumnDataProviderFactory,
    private val rowSequenceRepository: RowSequenceRepository,
    private val rowRepository: RowRepository,
    private val updateKanbanItemPlacement: UpdateKanbanItemPlacementUseCase,
    private val addRowUseCase: AddRowUseCase,
    viewModelLifecycle: ViewModelLifecycle,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LazyListPositionSaverDelegate by DefaultLazyListPositionSaverPlugin(),
    RowSequenceProviderDelegate by RowSequenceProviderPlugin(rowSequenceRepository, viewModelLifecycle) {

    /**
     * Read once at construction from the navigation arguments and passed through to every view
     * state built.
     */
    private val navEntryIdentifier =
        InterfacesPageScreenDestination.argsFrom(savedStateHandle).entryIdentifier

    /**
     * Null means no config has been pushed yet; the action methods check this and return early.
     */
    private val configState = MutableStateFlow(null as KanbanPageElementConfig?)
    /**
     * Set by onAddRowClicked and cleared by onEditNewRowBottomSheetDismissed; it selects which row
     * newlyCreatedRow streams.
     */
    private val newlyCreatedRowId = MutableStateFlow<RowId?>(null)

    /**
     * Downstream streams only start once a real config exists, so no query runs against a null
     * config.
     */
    private val configStream = configState.filterNotNull()

    /**
     * With no pending id this emits null instead of staying silent, because the combine in state
     * would otherwise wait forever for this source and never emit.
     */
    private val newlyCreatedRow: Flow<Row?> = combineFlatMapLatest(configStream, newlyCreatedRowId) { config, rowId ->
        rowId?.let {
            rowRepository.streamRowValue(
                applicationId = config.applicationId,
                rowId = it
            )
        } ?: flowOf(null)
    }

    // Columns & rows
    private val primaryColumnIdStream = configStream.transformLatest {
        // transformLatest cancels the lookup for the previous config's table as soon as a new
        // config arrives.
        emitAll(tableRepository.streamPrimaryColumnId(it.applicationId, it.element.query.source.tableId))
    }
    /**
     * Restarts the query whenever either the primary column id or the config changes, dropping the
     * previous query stream.
     */
    private val queryResultStream =
        combineFlatMapLatest(primaryColumnIdStream, configStream) { primaryColumnId, config ->
            val columnIdsToFetch = buildSet {
                // A set removes duplicates, so a primary column that is also visible is fetched
                // once; e.g. visible {A, B} with primary A and no cover column gives {A, B} plus
                // the other non-null ids.
                addAll(config.element.visibleColumnIds)
                add(primaryColumnId)
                add(config.element.coverColumnId)
                add(config.element.groupingColumnId)
                add(config.element.manualSortColumnId)
                // Only a Select color config names a column to fetch; any other kind adds null,
                // which filterNotNull removes.
                add((config.element.colorConfig as? ColorConfig.Select)?.selectColumnId)
            }.filterNotNull()

            streamQuery(
                applicationId = config.applicationId,
                pageBundleId = config.pageBundleId,
                pageId = config.pageId,
                query = config.element.query,
                columnIds = columnIdsToFetch,
                queryContainerSourcesById = config.queryContainerSourcesById,
                queryContainerSourcesByLevel = config.queryContainerSourcesByLevel,
                rowIdOutputs = config.rowIdOutputs,
                fetchTableIdToRowUnit = true,
                colorConfig = config.element.colorConfig,
            )
        }
    /**
     * combine emits only after all four sources have emitted once. WhileSubscribed stops the
     * upstream queries when the UI stops collecting, and Loading is shown until the first combined
     * value.
     */
    internal val state: StateFlow<KanbanPageElementState> = combine(
        configStream,
        queryResultStream,
        primaryColumnIdStream,
        newlyCreatedRow,
    ) { config, queryResult, primaryColumnId, newlyCreatedRow ->
        buildViewState(
            config = config,
            queryResult = queryResult,
            primaryColumnId = primaryColumnId,
            newlyCreatedRow = newlyCreatedRow
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = KanbanPageElementState.Loading
    )

    /**
     * StateFlow skips a value equal to the current one, so pushing an unchanged config does not
     * restart the queries.
     */
    fun setConfig(config: KanbanPageElementConfig) {
        configState.value = config
    }

    /**
     * Uses the config present at the moment of the drag; before setConfig the drag is ignored.
     */
    internal fun onItemDragged(itemRowId: RowId, target: KanbanDropTarget) {
        (
            updateKanbanItemPlacement ?: return
        )(
            configState.value
                ?: return,
            itemRowId,
            target
        )
    }

    /**
     * If no config is set the method returns before assigning, leaving any existing newly created
     * row id untouched.
     */
    internal fun onAddRowClicked(groupCellValue: JsonElement?) {
        newlyCreatedRowId.value = addRowUseCase(
            configState.value ?: return,
            groupCellValue
        )
    }

    /**
     * Clearing the id makes newlyCreatedRow emit null, so the next built state no longer carries
     * the new row.
     */
    internal fun onEditNewRowBottomSheetDismissed() {
        newlyCreatedRowId.value = null
    }

    /**
     * Loading and Error map straight across; an Error's failure reason is turned into a message
     * worded for this element.
     */
    private fun buildViewState(
        config: KanbanPageElementConfig,
        queryResult: QueryResult,
        primaryColumnId: ColumnId,
        newlyCreatedRow: Row?
    ): KanbanPageElementState = when (queryResult) {
        is QueryResult.Loading -> KanbanPageElementState.Loading
        is QueryResult.Error -> KanbanPageElementState.Error(
            queryResult.queryFailureReason.errorStringForNonRootElement(
                config.element
            )
        )

        is QueryResult.Success -> {
            // A missing search query becomes an empty string. Building the state also registers
            // the loaded row sequence, so this side effect runs on every successful query
            // emission.
            KanbanPageElementViewStateBuilder(
                pageElement = config.element,
                queryResult = queryResult,
                primaryColumnId = primaryColumnId,
                searchQuery = config.element.query.getSearchQuery(
                    queryContainerSourcesById = config.queryContainerSourcesById,
                    queryContainerSourcesByLevel = config.queryContainerSourcesByLevel,
                ) ?: "",
                newlyCreatedRow = newlyCreatedRow,
                pagesContext = ApiPagesContext(config.pageId, config.pageBundleId),
                getRowColorFromColorConfig = getRowColorFromColorConfig,
                isCellValueEmpty = isCellValueEmpty,
                columnTypeProviderFactory = columnTypeProviderFactory,
                columnDataProviderFactory = columnDataProviderFactory,
                navEntryIdentifier = navEntryIdentifier,
            ).build().also {
                (it as? KanbanPageElementState.Loaded)?.rowSequence?.let { rowSequence ->
                    addRowSequence(rowSequence)
                }
            }
        }
    }
}

/**
 * Bridges composition into the view model, giving it a new config whenever the page or element
 * inputs change.
 */
@Composable
fun KanbanPageElementViewModel.ConfigurationListener(
    applicationId: ApplicationId,
    pageBundleId: PageBundleId,
    pageId: PageId,
    element: PageElement.Kanban,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
) {
    // The effect relaunches only when one of these keys changes; recompositions with identical
    // values do not push the config again.
    LaunchedEffect(
        applicationId,
        pageBundleId,
        pageId,
        element,
        queryContainerSourcesById,
        queryContainerSourcesByLevel,
        rowIdOutputs
    ) {
        // Any change to a key pushes a new config, which restarts both the primary column stream
        // and the query stream.
        setConfig(
            KanbanPageElementConfig(
                applicationId = applicationId,
                pageBundleId = pageBundleId,
                pageId = pageId,
                element = element,
                queryContainerSourcesById = queryContainerSourcesById,
                queryContainerSourcesByLevel = queryContainerSourcesByLevel,
                rowIdOutputs = rowIdOutputs,
            )
        )
    }
}
