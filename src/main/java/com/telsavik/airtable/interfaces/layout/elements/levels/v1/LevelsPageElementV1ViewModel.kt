/*
 * Turns a levels page element's config and the query container sources handed in from the page
 * into a single UI state for a multi-level record hierarchy. ConfigurationListener pushes the
 * config and both source maps into holders inside the view model. From those holders, the state
 * pipeline builds one ApiQuerySpec per level, runs the specs through QueryRepository and waits
 * until every level has executed. It then combines the results with column, row, permission,
 * comment-count and search streams to build a Loaded state. The top-level filter helpers link
 * levels together through their linked-record columns, recursing upward to parents and downward to
 * children.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.dialogs.getErrorStringRes
import com.telsavik.airtable.interfaces.usecase.SearchForNestedChildrenUseCase
import com.telsavik.airtable.interfaces.usecase.StreamDoesExpandedRowSupportCommentsUseCase
import com.telsavik.airtable.interfaces.viewmodel.CollapseKeySaverDelegate
import com.telsavik.airtable.interfaces.viewmodel.DefaultCollapseKeySaverPlugin
import com.telsavik.airtable.interfaces.viewmodel.DefaultLazyListPositionSaverPlugin
import com.telsavik.airtable.interfaces.viewmodel.LazyListPositionSaverDelegate
import com.telsavik.airtable.interfaces.viewmodel.RowSequenceProviderDelegate
import com.telsavik.airtable.interfaces.viewmodel.RowSequenceProviderPlugin
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.injectedpageelements.InjectedPageElementRepository
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.ResolveFilterSpecialValuesUseCase
import com.telsavik.airtable.libcouroutine.IoDispatcher
import com.telsavik.airtable.libcouroutine.combine
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.LeafLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.levels.ParentLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.getConfigForLevel
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.model.lib.query.isQueryExecuted
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiPagesContextReadMode
import com.telsavik.http.models.query.ApiQueryColumnComparisonFilterSpec
import com.telsavik.http.models.query.ApiQueryFilterSpec
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryForeignKeyFilterSpec
import com.telsavik.http.models.query.ApiQueryNestedFilterSpec
import com.telsavik.http.models.query.ApiQuerySourceSpec
import com.telsavik.http.models.query.ApiQuerySpec
import com.telsavik.http.models.query.ApiQueryVirtualColumnsSpec
import com.telsavik.http.models.query.plus
import com.telsavik.http.models.query.toApiQuerySourceSpec
import dagger.hilt.android.ViewModelLifecycle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Keeps list position and collapse keys through the default plugins. Row sequence handling is
 * forwarded by hand to rowSequenceProviderPlugin. No state is produced until setConfig,
 * setQueryContainerSourcesById and setQueryContainerSourcesByLevel have each been called at least
 * once.
 */
class LevelsPageElementV1ViewModel
@Inject constructor(
    private val columnRepository: ColumnRepository,
    private val queryRepository: QueryRepository,
    private val tableRepository: TableRepository,
    private val rowRepository: RowRepository,
    private val rowSequenceRepository: RowSequenceRepository,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val applicationRepository: ApplicationRepository,
    private val rowUnitRepository: RowUnitRepository,
    private val resolveFilterSpecialValues: ResolveFilterSpecialValuesUseCase,
    private val injectedPageElementRepository: InjectedPageElementRepository,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
    private val permissionsManager: PermissionsManager,
    private val searchForNestedChildren: SearchForNestedChildrenUseCase,
    private val streamDoesExpandedRowSupportComments: StreamDoesExpandedRowSupportCommentsUseCase,
    private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    savedStateHandle: SavedStateHandle,
    viewModelLifecycle: ViewModelLifecycle,
) : ViewModel(),
    LazyListPositionSaverDelegate by DefaultLazyListPositionSaverPlugin(),
    CollapseKeySaverDelegate by DefaultCollapseKeySaverPlugin(),
    RowSequenceProviderDelegate {

    // Holds the specs that last caused a Loading emission. It is kept across config changes, so a
    // new config whose specs equal the previous ones does not flash Loading again.
    private var lastQuerySpecs: Map<Level, ApiQuerySpec>? = null

    // Receives every row sequence that buildLoadedState registers through addRowSequence. It is
    // tied to the view model lifecycle passed in by Hilt.
    private val rowSequenceProviderPlugin = RowSequenceProviderPlugin(rowSequenceRepository, viewModelLifecycle)

    // Stays null until setConfig runs; every consumer applies filterNotNull, so nothing is queried
    // before then.
    private val configState: MutableStateFlow<LevelsPageElementV1Config?> = MutableStateFlow(null)
    // Neither source holder has an initial value, so any combine over them waits for the first set
    // call. replay = 1 hands the latest map to each new collector, such as the inner flows that
    // transformLatest restarts.
    private val queryContainerSourcesByIdState = MutableSharedFlow<Map<PageElementOutputId, QueryContainerSources>>(replay = 1)
    private val queryContainerSourcesByLevelState = MutableSharedFlow<Map<Level, QueryContainerSources>>(replay = 1)

    // Takes the search text from the LEVEL_1 source when the hierarchy flag is on and the by-level
    // map is non-empty, otherwise from the leaf output id's source; a missing source gives "". The
    // flag is read again on each emission. Typing "a", "ab", "abc" within 300 ms produces one
    // "abc" emission, and distinctUntilChanged drops repeats of the same text.
    @OptIn(FlowPreview::class)
    private val searchTextStream = combine(queryContainerSourcesByIdState, queryContainerSourcesByLevelState, configState.filterNotNull()) { queryContainerSourcesById,
        queryContainerSourcesByLevel, config ->
        if (queryContainerSourcesByLevel.isNotEmpty() && featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_QUERY_CONTAINER_HIERARCHY)) {
            queryContainerSourcesByLevel[Level.LEVEL_1]?.searchText ?: ""
        } else {
            queryContainerSourcesById[config.leafLevelOutputId]?.searchText ?: ""
        }
    }
        .debounce(SEARCH_DEBOUNCE_DURATION)
        .distinctUntilChanged()

    // Set to true by init on every debounced search change and back to false only by
    // clearResetScroll, so the UI sees true until it acknowledges it.
    private val mutableResetScrollState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val resetScrollState: StateFlow<Boolean> = mutableResetScrollState.asStateFlow()

    // Navigation arguments are read once at construction; they supply the entry identifier, the
    // entry page id and the injected-element page markers used below.
    private val navArgs = InterfacesPageScreenDestination.argsFrom(savedStateHandle)
    private val navEntryIdentifier = navArgs.entryIdentifier

    // Leaf row unit state
    @OptIn(ExperimentalCoroutinesApi::class)
    val leafRowUnit: StateFlow<RowUnit> = configState.filterNotNull()
        .transformLatest { config ->
            emitAll(rowUnitRepository.streamRowUnit(config.applicationId, config.element.leafTableId))
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = RowUnit.RECORD,
        )

    // Main state
    @OptIn(ExperimentalCoroutinesApi::class)
    val state: StateFlow<LevelsPageElementV1State> = configState
        .filterNotNull()
        .transformLatest { config ->
            emitAll(streamStateFromConfig(config))
        }
        .flowOn(ioDispatcher)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = LevelsPageElementV1State.Loading,
        )

    // Runs for the view model's whole lifetime, whether or not anyone collects state. The first
    // search value, even "", also raises the flag once config and both source maps exist.
    init {
        viewModelScope.launch {
            searchTextStream.collectLatest {
                mutableResetScrollState.value = true
            }
        }
    }

    // Called by the UI after it has reset its scroll position; without this call resetScrollState
    // stays true.
    fun clearResetScroll() {
        mutableResetScrollState.value = false
    }

    // Each new set of specs cancels the previous query execution and result collection through
    // transformLatest. It emits Loading only when the specs differ from lastQuerySpecs.
    internal fun streamStateFromConfig(config: LevelsPageElementV1Config): Flow<LevelsPageElementV1State> {
        return streamQuerySpecsByLevel(config)
            .transformLatest { queries ->
                // Reset the state to loading if any of the query specs have changed
                if (queries != lastQuerySpecs) {
                    lastQuerySpecs = queries
                    emit(LevelsPageElementV1State.Loading)
                }
                // Executes all level specs together; the returned flow re-emits as individual
                // query models change.
                val queryResults = executeQueriesByLevel(config, queries)
                // Drops every emission until all levels report executed, so partial results never
                // reach the state builder.
                val allQueriesExecuted = queryResults.awaitQueriesExecuted()
                // distinctUntilChanged keeps identical rebuilt states from reaching the StateFlow
                // collector again.
                emitAll(handleExecutedQueries(allQueriesExecuted, config, queries).distinctUntilChanged())
            }
    }

    /**
     * Builds the query specs for each level from the provided config and query container sources.
     * This will only emit when the specs change.
     */
    private fun streamQuerySpecsByLevel(
        config: LevelsPageElementV1Config,
    ): Flow<Map<Level, ApiQuerySpec>> = combine(
        columnRepository.streamAllColumnsById(config.applicationId),
        queryContainerSourcesByIdState.filterNotNull(),
        queryContainerSourcesByLevelState.filterNotNull(),
        streamDoesExpandedRowSupportComments(config),
        tableRepository.streamPrimaryColumnId(
            config.applicationId,
            config.element.leafTableId,
        ),
    ) { allColumnsById, queryContainerSourcesById, queryContainerSourcesByLevel, doesExpandedRowSupportComments, primaryColumnId ->
        val sourceSpecByLevel = getSourceSpecByLevel(queryContainerSourcesById, queryContainerSourcesByLevel, config)
        // One spec is produced for each level that has a source spec. Levels without a source get
        // no query, even if they are configured.
        sourceSpecByLevel.mapValues { (level, querySourceSpec) ->
            val levelConfig = config.element.levelsConfig.getConfigForLevel(level)
            // Get the sort specs for the level and retrieve them from the query container sources, if they exist, or fall back to the default sorts
            val sortSpecs = config.sortSpecsByLevel(queryContainerSourcesById)[level] ?: levelConfig?.sorts
            // Display columns are resolved with the leaf table's primary column id. A level with
            // no config yields an empty list, and therefore no per-cell comment counts.
            val orderedDisplayColumnIds = levelConfig?.getAllOrderedDisplayColumnIds(primaryColumnId) ?: emptyList()
            // Comment counts are requested only for attachment columns that are displayed and
            // exist in the app's column map. Unknown ids are skipped because a missing column
            // compares unequal to MULTIPLE_ATTACHMENT.
            val multipleAttachmentColumnIds = orderedDisplayColumnIds.filter {
                allColumnsById[it]?.type == ColumnType.MULTIPLE_ATTACHMENT
            }
            // Row-level comment counts are included only when the level appears in the comment
            // support map with true; an absent level counts as false.
            val virtualColumns = ApiQueryVirtualColumnsSpec(
                commentCounts = ApiQueryVirtualColumnsSpec.CommentCounts(
                    columnIds = multipleAttachmentColumnIds,
                    includeRowLevelComments = doesExpandedRowSupportComments[level] ?: false,
                ).asApiOptional(),
            )
            // The fetched set can be larger than the display list, because it holds every column
            // the level config references.
            val levelColumnIds = levelConfig?.getAllColumnIds(primaryColumnId) ?: emptySet()
            // Ids missing from the app's column map are dropped, so deleted columns are not sent
            // in the query.
            val fetchColumnIds = levelColumnIds.filter { allColumnsById.containsKey(it) }.toSet()
            // Filters are built across levels by getQueryFilters, then special placeholder values
            // are resolved before the spec is compared and sent.
            ApiQuerySpec(
                source = querySourceSpec,
                columnIds = fetchColumnIds,
                virtualColumns = virtualColumns.asApiOptional(),
                filters = getQueryFilters(
                    config,
                    level,
                    config.filterSpecByLevel(queryContainerSourcesById, queryContainerSourcesByLevel, allColumnsById),
                    allColumnsById,
                ).let { resolveFilterSpecialValues.invoke(it) },
                sorts = sortSpecs,
            )
        }
    }.distinctUntilChanged()

    /**
     * Returns the query source spec for each level from the provided query container sources.
     */
    private suspend fun getSourceSpecByLevel(
        queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
        queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
        config: LevelsPageElementV1Config,
    ): Map<Level, ApiQuerySourceSpec> {
        // The per-level sources are used only when they exist and the hierarchy flag is on; an
        // empty by-level map always falls back to the by-id path.
        return if (queryContainerSourcesByLevel.isEmpty() ||
            !featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_QUERY_CONTAINER_HIERARCHY)
        ) {
            // Builds each level's source from the output-id map, with rowIdOutputs supplying row
            // ids from other page outputs.
            config.sourceSpecByLevel(queryContainerSourcesById, config.rowIdOutputs)
        } else {
            // The lookup from output id to source lets one level's source refer to another level's
            // output. It is rebuilt identically for each level.
            queryContainerSourcesByLevel.map { (level, querySourceHolder) ->
                val querySourcesById = queryContainerSourcesByLevel.values.associate {
                    it.outputId to it.querySource
                }
                // Output ids that the lookup cannot resolve are resolved against rowIdOutputs
                // instead.
                level to querySourceHolder.querySource.toApiQuerySourceSpec(querySourcesById) {
                    config.rowIdOutputs[it]
                }
            }.toMap()
        }
    }

    /**
     * Returns a Flow that emits a map of query models by level.
     */
    private fun executeQueriesByLevel(
        config: LevelsPageElementV1Config,
        querySpecsByLevel: Map<Level, ApiQuerySpec>,
    ): Flow<Map<Level, QueryModel>> {
        // Every query runs in VIEW navigation mode for this page and bundle.
        val context = ApiPagesContext(
            pageId = config.pageId,
            pageBundleId = config.pageBundleId,
            pageNavigationMode = ApiPagesContextReadMode.VIEW,
        )
        // The realm comes from the config, so the same specs under a different realm form a
        // separate query.
        return queryRepository.streamQueries(
            applicationId = config.applicationId,
            querySpecs = querySpecsByLevel,
            realm = config.queryRealm,
            pagesContext = context,
        )
    }

    /**
     * Returns a Flow that emits a state based on the provided flow of executed queries.
     */
    private fun handleExecutedQueries(
        queryModelsByLevel: Flow<Map<Level, QueryModel>>,
        config: LevelsPageElementV1Config,
        querySpecsByLevel: Map<Level, ApiQuerySpec>,
    ): Flow<LevelsPageElementV1State> {
        // A new batch of query models cancels the loaded-state collection started for the previous
        // batch.
        return queryModelsByLevel.transformLatest { queryModelByLevel ->
            val allResolved = queryModelByLevel.values.all { it is QueryModel.Loaded }
            // An error shows only if no Loaded check passed. When several levels fail, the first
            // one in the map's iteration order decides the message.
            val nonNullErrors = queryModelByLevel.filter { it.value is QueryModel.Error }
            // Only build the loaded state once every query has loaded
            if (allResolved) {
                // The cast is backed by the allResolved check above. The call keeps emitting until
                // the next batch of query models arrives.
                this.handleQueryLoadSuccess(
                    config,
                    queryModelByLevel as Map<Level, QueryModel.Loaded>,
                    querySpecsByLevel,
                )
            } else if (nonNullErrors.isNotEmpty()) {
                // Only the string resource for the failure reason is kept; the failing level
                // itself is not recorded in the state.
                val error = LevelsPageElementV1State.Error(
                    nonNullErrors.values.first()
                        .let { it as QueryModel.Error }
                        .failureReason.getErrorStringRes(),
                )
                emit(error)
            } else {
                // Reached when the models are executed but some are neither Loaded nor Error.
                emit(LevelsPageElementV1State.Loading)
            }
        }
    }

    /**
     * Handles state creation after query load success.
     */
    private suspend fun FlowCollector<LevelsPageElementV1State>.handleQueryLoadSuccess(
        config: LevelsPageElementV1Config,
        queryModelByLevel: Map<Level, QueryModel.Loaded>,
        querySpecsByLevel: Map<Level, ApiQuerySpec>,
    ) {
        // The permission level for the prefix cells decides below whether those cells can be
        // edited.
        val prefixCellEditabilityFlow = permissionsManager.streamLevelsPrefixPermissionLevelForCurrentUser(
            config.applicationId,
            config.pageBundleId,
            config.pageId,
            config.element,
        )
        // Nothing is emitted until all ten sources have produced a value, and any later emission
        // from one of them rebuilds the whole loaded state. collectLatest drops a rebuild that has
        // not been emitted yet when a newer one arrives.
        combine(
            columnRepository.streamAllColumnsById(config.applicationId),
            rowRepository.streamAllRowsById(config.applicationId),
            applicationRepository.streamAppBlanketById(config.applicationId),
            rowUnitRepository.streamTableIdToRowUnit(config.applicationId),
            tableRepository.streamPrimaryColumnId(
                config.applicationId,
                config.element.leafTableId,
            ),
            streamCommentCountsByLeafRowId(config.applicationId, queryModelByLevel, querySpecsByLevel),
            queryContainerSourcesByIdState.filterNotNull(),
            queryContainerSourcesByLevelState.filterNotNull(),
            prefixCellEditabilityFlow,
            searchTextStream,
        ) { allColumnsById, allRowsById, appBlanket, tableIdToRowUnit, leafTablePrimaryColumnId,
            commentCountsByLeafRowId, queryContainerSourcesById, queryContainerSourcesByLevel,
            prefixCellEditability, searchText ->
            buildLoadedState(
                config,
                queryModelByLevel,
                allColumnsById,
                allRowsById,
                appBlanket,
                tableIdToRowUnit,
                leafTablePrimaryColumnId,
                commentCountsByLeafRowId,
                queryContainerSourcesById,
                queryContainerSourcesByLevel,
                prefixCellEditability,
                searchText,
            )
        }.collectLatest { loadedState ->
            emit(loadedState)
        }
    }

    /**
     * Helper to build the loaded state.
     */
    private fun buildLoadedState(
        config: LevelsPageElementV1Config,
        queryModelByLevel: Map<Level, QueryModel.Loaded>,
        allColumnsById: Map<ColumnId, Column>,
        allRowsById: Map<RowId, Row>,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        leafTablePrimaryColumnId: ColumnId,
        commentCountsByLeafRowId: Map<RowId, Int>,
        queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
        queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
        prefixCellEditability: PermissionLevel,
        searchText: String,
    ): LevelsPageElementV1State.Loaded {
        // Display columns are filtered to existing columns for every level, whether or not that
        // level has a query result.
        val columnIdsByLevel = getOrderedDisplayColumnIdsByLevel(config, leafTablePrimaryColumnId, allColumnsById)

        // The builder derives rows, row sequences and injected page elements from the same inputs.
        // Its three outputs are read below.
        val levelRowStatesBuilder = LevelsPageElementV1RowStatesBuilder(
            columnTypeProviderFactory = columnTypeProviderFactory,
            config = config,
            navEntryIdentifier = navEntryIdentifier,
            rowsById = allRowsById,
            columnsById = allColumnsById,
            queryModelByLevel = queryModelByLevel,
            commentCountsByLeafRowId = commentCountsByLeafRowId,
            appBlanket = appBlanket,
            tableIdToRowUnit = tableIdToRowUnit,
            orderedDisplayColumnIdsByLevel = columnIdsByLevel,
            searchText = searchText,
            queryContainerSourcesByOutputId = queryContainerSourcesById,
            queryContainerSourcesByLevel = queryContainerSourcesByLevel,
            searchForNestedChildren = searchForNestedChildren,
            foreignKeyColumnDataProvider = foreignKeyColumnDataProvider,
        )
        // Row sequences and injected elements are registered again on every rebuild, whether the
        // trigger is a search change, a row update or new comment counts.
        levelRowStatesBuilder.rowSequences.forEach(::addRowSequence)
        injectPageElementsIntoRepository(
            levelRowStatesBuilder.injectedPageElementsByLevel,
            config,
        )
        // The rows come from the same builder whose row sequences and injected elements were just
        // registered.
        val rowStates = levelRowStatesBuilder.rowStates
        // The state carries the same appBlanket and search text the rows were built with, so the
        // UI can display them consistently.
        return LevelsPageElementV1State.Loaded(
            appBlanket = appBlanket,
            rowStates = rowStates,
            prefixCellEditLevel = if (!prefixCellEditability.can(PermissionLevel.EDIT)) {
                // Any permission below EDIT makes the prefix cells read-only; EDIT or higher makes
                // them editable.
                FieldEditLevel.NON_EDITABLE
            } else {
                FieldEditLevel.EDITABLE
            },
            searchText = searchText,
            entryPageId = navArgs.entryPageId,
        )
    }

    /**
     * Returns the comment counts for the leaf table rows, if available.
     */
    private fun streamCommentCountsByLeafRowId(
        applicationId: ApplicationId,
        queryModelByLevel: Map<Level, QueryModel.Loaded>,
        querySpecsByLevel: Map<Level, ApiQuerySpec>,
    ): Flow<Map<RowId, Int>> {
        // Only LEVEL_1 rows get comment counts. Without a LEVEL_1 result the flow is a fixed empty
        // map, so the combine it feeds is not blocked.
        return queryModelByLevel[Level.LEVEL_1]?.let { queryModel ->
            val columnIds = querySpecsByLevel[Level.LEVEL_1]?.virtualColumns?.valueOrNull()?.commentCounts?.valueOrNull()?.columnIds.orEmpty()
            // A null result from the repository becomes an empty map, so the state builder always
            // receives a map.
            tableRepository.streamTableTotalCommentCountsByRowId(
                applicationId = applicationId,
                tableId = queryModel.tableId,
                includedCellCommentColumnIds = columnIds,
            ).map { it.orEmpty() }
        } ?: flowOf(emptyMap())
    }

    /**
     * Injects page elements into the repository: into the custom expanded record page of the level's
     * table if one is configured, otherwise into the current page.
     */
    private fun injectPageElementsIntoRepository(
        pageElementsToBeInjectedByLevel: Map<Level, List<PageElement>>,
        config: LevelsPageElementV1Config,
    ) {
        // Nothing is injected when the current navigation entry is itself an artificial page for
        // injected elements.
        if (navArgs.isArtificialPageForInjectedElements.not()) {
            pageElementsToBeInjectedByLevel.forEach { (level, pageElements) ->
                val levelConfig = config.element.levelsConfig.getConfigForLevel(level)
                // Parent levels name their own table, the leaf level uses the element's leaf
                // table, and any other config skips injection for that level.
                val tableId = when (levelConfig) {
                    is ParentLevelConfig -> levelConfig.tableId
                    is LeafLevelConfig -> config.element.leafTableId
                    else -> null
                }
                if (tableId != null) {
                    // A custom expanded-row page configured for the table receives the elements;
                    // any other expanded-row kind gives null.
                    val customPageId = (config.element.expandedRowByTableId[tableId] as? PageElementExpandedRow.Custom)?.pageId
                    if (customPageId != null) {
                        // Injection is skipped only when the custom page is this page and this
                        // element is already the origin of the injected fields.
                        if (customPageId != config.pageId || config.element.id != navArgs.injectedFieldsOriginPageElementId) {
                            injectedPageElementRepository.injectPageElements(
                                pageId = customPageId,
                                originPageElementId = config.element.id,
                                injectedPageElements = pageElements,
                                isArtificialPage = false,
                            )
                        }
                    } else {
                        // Without a custom page, the elements go to the current page and are
                        // marked as artificial.
                        injectedPageElementRepository.injectPageElements(
                            pageId = config.pageId,
                            originPageElementId = config.element.id,
                            injectedPageElements = pageElements,
                            isArtificialPage = true,
                        )
                    }
                }
            }
        }
    }

    // Suspends while the replay-only buffer is full and a subscriber is still processing the
    // previous map.
    suspend fun setQueryContainerSourcesById(queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>) {
        queryContainerSourcesByIdState.emit(queryContainerSourcesById)
    }

    // Feeds the per-level sources read by the search text and the spec builder; an empty map
    // selects the by-id path.
    suspend fun setQueryContainerSourcesByLevel(queryContainerSourcesByLevel: Map<Level, QueryContainerSources>) {
        queryContainerSourcesByLevelState.emit(queryContainerSourcesByLevel)
    }

    // The feature flag is read once here. Setting an equal config does not restart the pipeline,
    // because StateFlow ignores equal values.
    fun setConfig(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        levelsPageElement: PageElement.Levels,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    ) {
        configState.value = LevelsPageElementV1Config(
            applicationId = applicationId,
            pageBundleId = pageBundleId,
            pageId = pageId,
            element = levelsPageElement,
            rowIdOutputs = rowIdOutputs,
            isQueryHierarchyEnabled = featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_QUERY_CONTAINER_HIERARCHY),
        )
    }

    // Forwards to the plugin; buildLoadedState calls this for every row sequence the builder
    // produces.
    override fun addRowSequence(rowSequence: RowSequence) {
        rowSequenceProviderPlugin.addRowSequence(rowSequence)
    }

    companion object {
        /**
         * This is the pause after the last keystroke before a search change takes effect.
         */
        private val SEARCH_DEBOUNCE_DURATION: Duration = 300.toDuration(DurationUnit.MILLISECONDS)
    }
}

/**
 * Each input travels through its own effect, so a change re-runs only the setters keyed on it.
 */
@Composable
fun LevelsPageElementV1ViewModel.ConfigurationListener(
    applicationId: ApplicationId,
    pageBundleId: PageBundleId,
    pageId: PageId,
    element: PageElement.Levels,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
) {
    // Keyed on the map value, so an equal map on recomposition does not emit again.
    LaunchedEffect(queryContainerSourcesById) {
        setQueryContainerSourcesById(queryContainerSourcesById)
    }
    LaunchedEffect(queryContainerSourcesByLevel) {
        setQueryContainerSourcesByLevel(queryContainerSourcesByLevel)
    }
    // rowIdOutputs is a key, so a change to it alone re-runs setConfig.
    LaunchedEffect(applicationId, pageBundleId, pageId, element, queryContainerSourcesById, rowIdOutputs) {
        // Because queryContainerSourcesById is also a key, a change to it calls setConfig again.
        // An equal config value produces no new state work.
        setConfig(applicationId, pageBundleId, pageId, element, rowIdOutputs)
    }
}

/**
 * Passes a map on only when it is non-empty and every level is executed. For example, {LEVEL_1:
 * executed, LEVEL_2: loading} is dropped and the next fully executed map passes.
 */
internal fun Flow<Map<Level, QueryModel>>.awaitQueriesExecuted(): Flow<Map<Level, QueryModel.Loaded>> {
    return this
        .mapNotNull { queries ->
            if (queries.isNotEmpty() && queries.values.all { query -> query.isQueryExecuted }) {
                // Downstream, handleExecutedQueries checks each value's actual type before using
                // it as Loaded.
                @Suppress("UNCHECKED_CAST")
                queries as Map<Level, QueryModel.Loaded>
            } else {
                null
            }
        }
        .distinctUntilChanged()
}

/**
 * Wraps a filters spec as a single nested filter, so it can serve as the foreignTableFilter of a
 * foreign key filter.
 */
private fun ApiQueryFiltersSpec.toApiQueryFilterSpec(): ApiQueryFilterSpec = ApiQueryNestedFilterSpec(
    conjunction = conjunction,
    filterSet = filterSet,
)

/**
 * A level's filter is the OR-linked parent filter, then the configured filters, the saved filters
 * and the OR-linked child filter, merged in that order by the imported plus. The parent helper
 * recurses upward with hiding turned off, and the child helper recurses downward. Both chains end
 * when there is no further level.
 */
internal fun getQueryFilters(
    config: LevelsPageElementV1Config,
    level: Level?,
    savedFiltersByLevel: Map<Level, ApiQueryFiltersSpec?>,
    columnsById: Map<ColumnId, Column>,
    shouldHideEmptyParents: Boolean = config.element.levelsConfig.shouldHideEmptyParents,
): ApiQueryFiltersSpec {
    // Null when the level has no linked-record column or its parent is not a parent-level config.
    val parentForeignKeyFilters: ApiQueryNestedFilterSpec? = getParentForeignKeyFilter(
        config,
        level,
        savedFiltersByLevel,
        columnsById,
    )
    // Re-wrapped with OR so that either branch, a linked parent or an empty link, admits a row.
    val parentForeignKeyFiltersSpec = parentForeignKeyFilters
        ?.let { filter ->
            ApiQueryFiltersSpec(
                conjunction = ApiConjunction.OR,
                filterSet = filter.filterSet,
            )
        }
    // Hiding empty parents is the only case that adds a child filter, so the recursive upward
    // calls, which pass false, never look down again.
    val childForeignKeyFilters: ApiQueryForeignKeyFilterSpec? = if (shouldHideEmptyParents) {
        getChildForeignKeyFilter(
            config,
            level,
            savedFiltersByLevel,
            columnsById,
            shouldHideEmptyParents,
        )
    } else {
        null
    }
    // The single child filter is wrapped on its own before merging.
    val childForeignKeyFiltersSpec = childForeignKeyFilters?.let { filter ->
        ApiQueryFiltersSpec(
            conjunction = ApiConjunction.OR,
            filterSet = listOf(filter),
        )
    }

    // Null parts are passed to plus as they are, so a level with no links still gets its config
    // and saved filters.
    return parentForeignKeyFiltersSpec
        .plus(config.element.levelsConfig.getConfigForLevel(level)?.filters)
        .plus(savedFiltersByLevel[level])
        .plus(childForeignKeyFiltersSpec)
}

/**
 * Returns a filter that will only include records in this level that are linked from records in the child level
 */
private fun getChildForeignKeyFilter(
    config: LevelsPageElementV1Config,
    level: Level?,
    savedFiltersByLevel: Map<Level, ApiQueryFiltersSpec?>,
    columnsById: Map<ColumnId, Column>,
    shouldHideEmptyParents: Boolean,
): ApiQueryForeignKeyFilterSpec? {
    // The bottom level has no child, so it gets no child filter; a child level without config also
    // gives none.
    val childLevel = level?.getChildLevel() ?: return null
    val levelConfig = config.element.levelsConfig.getConfigForLevel(childLevel)
        ?: return null

    // The child's linked-record column points from the child table to this level's table; an
    // unknown id gives null.
    val parentLinkedRecordColumn = levelConfig.parentLinkedRecordColumnId
        ?.let { columnId -> columnsById[columnId] }

    // This is the child level's table, which becomes the foreign table of the filter.
    val tableId = when (levelConfig) {
        is LeafLevelConfig -> config.element.leafTableId
        is ParentLevelConfig -> levelConfig.tableId
        else -> null
    } ?: return null

    // Ids are parsed from strings. An empty string, or one that parses to another model kind,
    // becomes null.
    val parentTableId = parentLinkedRecordColumn
        ?.typeOptions
        ?.foreignTableId
        ?.takeIf { it.isNotEmpty() }
        ?.let { AirtableModelId.getModelIdForString(it) as? TableId }
    // The symmetric column is the linked column on this level's table that points back to the
    // child table.
    val symmetricColumnId = parentLinkedRecordColumn
        ?.typeOptions
        ?.symmetricColumnId
        ?.takeIf { it.isNotEmpty() }
        ?.let { AirtableModelId.getModelIdForString(it) as? ColumnId }

    // The filter is built only when the child's link column is a foreign key whose options yield
    // both ids; parentTableId is only checked, not used.
    if (parentLinkedRecordColumn?.type == ColumnType.FOREIGN_KEY &&
        parentTableId != null &&
        symmetricColumnId != null
    ) {
        // Keeps rows of this level that link to at least one child row passing the child's own
        // full filters. The child's filters recurse further down, so a row is kept only if it has
        // a child that itself has children, through to the bottom level.
        return ApiQueryForeignKeyFilterSpec(
            foreignTableId = tableId,
            sourceColumnId = symmetricColumnId,
            foreignTableFilter = getQueryFilters(
                config,
                childLevel,
                savedFiltersByLevel,
                columnsById,
                shouldHideEmptyParents,
            ).toApiQueryFilterSpec(),
        )
    }

    return null
}

/**
 * Returns a filter that will only display records in the parent level that are linked from the
 * child level AND records with an empty value in the parent linked record column to also show
 * blank parent records.
 */
private fun getParentForeignKeyFilter(
    config: LevelsPageElementV1Config,
    level: Level?,
    savedFiltersByLevel: Map<Level, ApiQueryFiltersSpec?>,
    columnsById: Map<ColumnId, Column>,
): ApiQueryNestedFilterSpec? {
    // A level with no config gets no parent filter.
    val levelConfig = config.element.levelsConfig.getConfigForLevel(level)
        ?: return null
    // The top level has no parent, and a leaf-type config at the parent position fails the cast,
    // so both cases yield no filter.
    val parentLevelConfig = config.element.levelsConfig.getConfigForLevel(level?.getParentLevel())
        as? ParentLevelConfig
    // This is the column on this level's table that links to the parent table.
    val parentLinkedRecordColumnId = levelConfig.parentLinkedRecordColumnId
    val parentTableId = parentLevelConfig?.tableId

    // All three values must be present; if any is missing, this level's rows are not restricted by
    // their parent.
    return if (parentLevelConfig != null && parentLinkedRecordColumnId != null && parentTableId != null) {
        // With OR, a row shows if its parent passes the parent level's filters, or if it has no
        // parent at all.
        ApiQueryNestedFilterSpec(
            conjunction = ApiConjunction.OR,
            filterSet = listOf(
                // Show all parent levels with child records
                ApiQueryForeignKeyFilterSpec(
                    foreignTableId = parentTableId,
                    sourceColumnId = parentLinkedRecordColumnId,
                    foreignTableFilter = getQueryFilters(
                        config,
                        level?.getParentLevel(),
                        savedFiltersByLevel,
                        columnsById,
                        // Set this to false to avoid recursively calling this nested filter
                        shouldHideEmptyParents = false,
                    ).toApiQueryFilterSpec(),
                ),
                // Show all parent levels where the parent linked record column is empty (to make the UI usable)
                ApiQueryColumnComparisonFilterSpec(
                    columnId = parentLinkedRecordColumnId,
                    operator = ApiFilterOperator.IS_EMPTY,
                    value = null,
                ),
            ),
        )
    } else {
        // Null adds nothing when getQueryFilters merges the parts.
        null
    }
}

/**
 * Returns a map of column IDs in order for each level that contains only the columns that actually exist on the table
 */
internal fun getOrderedDisplayColumnIdsByLevel(
    config: LevelsPageElementV1Config,
    leafTablePrimaryColumnId: ColumnId,
    columnsById: Map<ColumnId, Column>,
): Map<Level, List<ColumnId>> = Level.AllLevelsDescending
    .associateWith { level ->
        config.element.levelsConfig.getConfigForLevel(level)
            ?.getAllOrderedDisplayColumnIds(leafTablePrimaryColumnId)
            .orEmpty()
            .filter { columnId -> columnId in columnsById }
    }
