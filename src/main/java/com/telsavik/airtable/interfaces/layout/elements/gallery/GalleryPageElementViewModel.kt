/*
 * Turns the configuration that Compose passes to ConfigurationListener into a gallery StateFlow.
 * Each configuration starts a chain of steps. First the app's columns are streamed by id and a
 * query spec is built from them. Then the query is streamed, and each result becomes Loading,
 * Error, or a Loaded state built from live rows, columns, the app blanket and row units. Every
 * step uses transformLatest, so a newer configuration, column map or query model cancels the work
 * begun for the older one. Loaded states also add their row sequence to the delegated row sequence
 * provider, and saving the list position is delegated to a default plugin.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.dialogs.getErrorStringRes
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase
import com.telsavik.airtable.interfaces.viewmodel.DefaultLazyListPositionSaverPlugin
import com.telsavik.airtable.interfaces.viewmodel.LazyListPositionSaverDelegate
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
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiPagesContextReadMode
import com.telsavik.http.models.query.ApiPageQueryRealm
import com.telsavik.http.models.query.ApiQuerySpec
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Hilt builds this view model. The two delegation clauses supply list position saving and row
 * sequence observation, and the row sequence plugin gets the row sequence repository and the view
 * model lifecycle.
 */
@HiltViewModel
class GalleryPageElementViewModel @Inject constructor(
    private val buildQuerySpec: BuildQuerySpecForFlatPageElementUseCase,
    private val getRowColorFromColorConfig: GetRowColorFromColorConfigUseCase,
    private val queryRepository: QueryRepository,
    private val rowRepository: RowRepository,
    private val columnRepository: ColumnRepository,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val rowUnitRepository: RowUnitRepository,
    private val rowSequenceRepository: RowSequenceRepository,
    private val applicationRepository: ApplicationRepository,
    viewModelLifecycle: ViewModelLifecycle,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    LazyListPositionSaverDelegate by DefaultLazyListPositionSaverPlugin(),
    RowSequenceProviderDelegate by RowSequenceProviderPlugin(rowSequenceRepository, viewModelLifecycle) {

    /**
     * Read once from the saved navigation arguments when the view model is built, then passed
     * unchanged to every GalleryPageElementViewStateBuilder.
     */
    private val navEntryIdentifier = InterfacesPageScreenDestination.argsFrom(savedStateHandle).entryIdentifier

    /**
     * Its configStream is the only source that starts the state pipeline, so state holds its
     * Loading initial value until configStream emits.
     */
    private val configSubscriber = ViewModelConfigurationSubscriber<GalleryPageElementConfig>()

    /**
     * Combines the element's query, its container sources by output and by level, the visible
     * columns, row id outputs and the color config. It needs columnsById, which is why state
     * rebuilds the spec every time the column map changes.
     */
    private suspend fun getQuerySpec(
        config: GalleryPageElementConfig,
        columnsById: Map<ColumnId, Column>,
    ): ApiQuerySpec = buildQuerySpec.invoke(
        pageElementQuery = config.element.query,
        queryContainerSourcesById = config.queryContainerSourcesById,
        queryContainerSourcesByLevel = config.queryContainerSourcesByLevel,
        columnIds = config.visibleColumnIds,
        columnsById = columnsById,
        rowIdOutputs = config.rowIdOutputs,
        colorConfig = config.element.colorConfig,
    )

    /**
     * Streams results for the spec, scoped to this page bundle and page both as the query realm
     * and as a VIEW-mode pages context.
     */
    private fun streamQuery(
        config: GalleryPageElementConfig,
        querySpec: ApiQuerySpec,
    ): Flow<QueryModel> = queryRepository.streamQuery(
        applicationId = config.applicationId,
        querySpec = querySpec,
        realm = ApiPageQueryRealm(
            pageBundleId = config.pageBundleId,
            pageId = config.pageId,
        ),
        pagesContext = ApiPagesContext(
            pageId = config.pageId,
            pageBundleId = config.pageBundleId,
            pageNavigationMode = ApiPagesContextReadMode.VIEW,
        ),
    )

    /**
     * The outer transformLatest restarts on each configuration, and the inner one restarts on each
     * column map, so a column change rebuilds the spec and runs the query again. WhileSubscribed()
     * with no timeout stops the upstream as soon as the last collector leaves and restarts it when
     * a collector returns.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val state: StateFlow<GalleryPageElementState> = configSubscriber.configStream.transformLatest { config ->
        emitAll(
            columnRepository.streamAllColumnsById(config.applicationId).transformLatest { columnsById ->
                val querySpec = getQuerySpec(config, columnsById)
                // Suspends while this query's states are emitted, until the stream ends or a newer
                // column map or configuration cancels this block.
                emitAll(
                    queryModelToUiState(
                        streamQuery(config, querySpec),
                        config,
                        querySpec,
                    ),
                )
            },
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), GalleryPageElementState.Loading)

    /**
     * A new query model cancels the combine still running for the previous Loaded model, so states
     * built from an outdated query result stop being emitted.
     */
    private fun queryModelToUiState(
        queryModels: Flow<QueryModel>,
        config: GalleryPageElementConfig,
        querySpec: ApiQuerySpec,
    ): Flow<GalleryPageElementState> = queryModels.transformLatest { queryModel ->
        when (queryModel) {
            is QueryModel.Loaded -> {
                // Suspends here for as long as this Loaded model is the latest one, emitting a
                // rebuilt state on every upstream change.
                handleQueryLoadSuccess(this, queryModel, config, querySpec)
            }

            is QueryModel.Error -> {
                // The failure reason is turned into a string resource id for display.
                emit(GalleryPageElementState.Error(messageRes = queryModel.failureReason.getErrorStringRes()))
            }

            is QueryModel.Queued,
            is QueryModel.Loading,
            -> {
                // Queued and Loading both map to Loading, so a query that runs again replaces the
                // loaded gallery with the Loading state until new results arrive.
                emit(GalleryPageElementState.Loading)
            }
        }
    }

    /**
     * combine emits only after all four streams have emitted at least once. After that it rebuilds
     * the whole view state whenever any of them changes, while the query model, spec and config
     * stay fixed for this call. Columns are streamed here again, separately from the column stream
     * that drives the spec.
     */
    private suspend fun handleQueryLoadSuccess(
        flowCollector: FlowCollector<GalleryPageElementState>,
        queryModel: QueryModel.Loaded,
        config: GalleryPageElementConfig,
        querySpec: ApiQuerySpec,
    ) {
        flowCollector.emitAll(
            combine(
                rowRepository.streamAllRowsById(config.applicationId),
                columnRepository.streamAllColumnsById(config.applicationId),
                applicationRepository.streamAppBlanketById(config.applicationId),
                rowUnitRepository.streamTableIdToRowUnit(config.applicationId),
            ) { rowsById, columnsById, blanket, tableIdToRowUnit ->
                GalleryPageElementViewStateBuilder(
                    config = config,
                    navEntryIdentifier = navEntryIdentifier,
                    querySpec = querySpec,
                    queryModel = queryModel,
                    rowsById = rowsById,
                    columnsById = columnsById,
                    columnTypeProviderFactory = columnTypeProviderFactory,
                    appBlanket = blanket,
                    tableIdToRowUnit = tableIdToRowUnit,
                    getRowColorFromColorConfig = getRowColorFromColorConfig,
                ).buildViewState()
            }.onEach { state ->
                // Observe the new rowsequence if the query model has been loaded now
                if (state is GalleryPageElementState.Loaded) {
                    // Runs on every Loaded emission, including ones caused only by changes to
                    // rows, columns, the blanket or row units, not just on new query results.
                    addRowSequence(state.rowSequence)
                }
            },
        )
    }

    /**
     * A composable bridge from the screen's arguments into the view model. Each call wraps the
     * current values in a GalleryPageElementConfig and hands it to the subscriber that feeds
     * configStream.
     */
    @Composable
    fun ConfigurationListener(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        element: PageElement.Gallery,
        queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
        queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    ) {
        // A configuration that differs from the previous one reaches state through configStream
        // and restarts the whole pipeline through the outer transformLatest.
        configSubscriber.Subscribe(
            configuration = GalleryPageElementConfig(
                applicationId = applicationId,
                pageBundleId = pageBundleId,
                pageId = pageId,
                element = element,
                queryContainerSourcesById = queryContainerSourcesById,
                queryContainerSourcesByLevel = queryContainerSourcesByLevel,
                rowIdOutputs = rowIdOutputs,
            ),
        )
    }
}
