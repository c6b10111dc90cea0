/*
 * Turns a Levels page element's configuration and its query container sources into a stream of UI
 * states: setConfig fills configState and setQueryContainerSourcesById fills
 * queryContainerSourcesByIdState, and state stays Loading until both have been supplied. From them
 * it builds one ApiQuerySpec per level and runs the specs through the query repository. Once every
 * level has loaded, it combines the results with columns, rows, permissions and search text into a
 * row tree and emits it as Loaded. Each debounced search text change raises a scroll-reset flag.
 * Scroll position, collapsed rows and row sequences are forwarded to plugin objects.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.dialogs.getErrorStringRes
import com.telsavik.airtable.interfaces.usecase.SearchForNestedChildrenUseCase
import com.telsavik.airtable.interfaces.usecase.StreamDoesExpandedRowSupportCommentsUseCase
import com.telsavik.airtable.interfaces.viewmodel.CollapseKeySaverDelegate
import com.telsavik.airtable.interfaces.viewmodel.DefaultCollapseKeySaverPlugin
import com.telsavik.airtable.interfaces.viewmodel.DefaultScrollPositionSaverPlugin
import com.telsavik.airtable.interfaces.viewmodel.RowSequenceProviderDelegate
import com.telsavik.airtable.interfaces.viewmodel.RowSequenceProviderPlugin
import com.telsavik.airtable.interfaces.viewmodel.ScrollPositionSaverDelegate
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
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.LeafLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.levels.ParentLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.getConfigForLevel
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.model.utils.isAttachmentType
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.util.combine
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.ApiPagesContextReadMode
import com.telsavik.http.models.query.ApiQueryRealm
import com.telsavik.http.models.query.ApiQuerySpec
import com.telsavik.http.models.query.ApiQueryVirtualColumnsSpec
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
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
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Holds no UI state of its own beyond the flows below; the three delegate interfaces are met by
 * forwarding to the plugin fields.
 */
@HiltViewModel
class LevelsPageElementViewModel @Inject constructor(
    private val columnRepository: ColumnRepository,
    private val queryRepository: QueryRepository,
    private val tableRepository: TableRepository,
    private val rowRepository: RowRepository,
    private val rowSequenceRepository: RowSequenceRepository,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val applicationRepository: ApplicationRepository,
    internal val rowUnitRepository: RowUnitRepository,
    internal val resolveFilterSpecialValues: ResolveFilterSpecialValuesUseCase,
    private val injectedPageElementRepository: InjectedPageElementRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val permissionsManager: PermissionsManager,
    private val searchForNestedChildren: SearchForNestedChildrenUseCase,
    private val streamDoesExpandedRowSupportComments: StreamDoesExpandedRowSupportCommentsUseCase,
    private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
    savedStateHandle: SavedStateHandle,
    viewModelLifecycle: ViewModelLifecycle,
) : ViewModel(), ScrollPositionSaverDelegate, CollapseKeySaverDelegate, RowSequenceProviderDelegate {

    /**
     * Specs for which Loading was last emitted. It lives outside any flow, so it carries over when
     * a new config restarts the streams, and a config that yields equal specs does not flash
     * Loading again.
     */
    private var lastQuerySpecs: Map<Level, ApiQuerySpec>? = null

    private val scrollPositionSaverPlugin = DefaultScrollPositionSaverPlugin()
    private val collapseKeySaverPlugin = DefaultCollapseKeySaverPlugin()
    /**
     * Built with the lifecycle from the constructor, so it is created once per ViewModel.
     */
    private val rowSequenceProviderPlugin = RowSequenceProviderPlugin(rowSequenceRepository, viewModelLifecycle)

    /**
     * Null until setConfig is first called; every consumer filters the null out, so nothing
     * downstream runs before then.
     */
    private val configState = MutableStateFlow<LevelsPageElementConfig?>(null)
    /**
     * Replay of one lets each later collector (search text, spec building, result handling) get
     * the latest sources at once, without waiting for another emit.
     */
    private val queryContainerSourcesByIdState = MutableSharedFlow<Map<PageElementOutputId, QueryContainerSources>>(replay = 1)

    /**
     * The search text is read only from the sources entry keyed by the leaf level's output id.
     * Other entries are ignored, even when they carry search text.
     */
    private val searchTextStream = combine(queryContainerSourcesByIdState, configState.filterNotNull()) { queryContainerSourcesById, config ->
        val leafLevelPageElementOutputId = config.leafLevelOutputId?.let(::PageElementOutputId)
        // With no leaf output id the lookup key is null, nothing matches, and the text falls back
        // to "".
        queryContainerSourcesById[leafLevelPageElementOutputId]?.searchText ?: ""
    }
        .debounce(SEARCH_DEBOUNCE_DURATION)
        .distinctUntilChanged()

    /**
     * Set to true on each new search text and cleared by the UI through clearResetScroll. It is
     * internal so code in the same module can drive it directly.
     */
    internal val mutableResetScrollState = MutableStateFlow(false)

    val resetScrollState = mutableResetScrollState.asStateFlow()

    companion object {
        // A burst of keystrokes within 300 ms yields only the last text, so queries and scroll
        // resets are not redone on every character.
        private val SEARCH_DEBOUNCE_DURATION = 300.milliseconds
    }

    /**
     * Read once from the saved state at construction. It supplies the entry identifier passed to
     * the row builder and the two flags that control page element injection.
     */
    private val navArgs = InterfacesPageScreenDestination.argsFrom(savedStateHandle)
    private val navEntryIdentifier = navArgs.entryIdentifier

    init {
        viewModelScope.launch {
            // The first debounced value also sets the flag, so one reset happens as soon as config
            // and sources are both present, not only when the user types.
            searchTextStream.collectLatest {
                mutableResetScrollState.value = true
            }
        }
    }

    /**
     * Called by the UI after it has scrolled back, so the same reset is not applied again on
     * recomposition.
     */
    fun clearResetScroll() {
        mutableResetScrollState.value = false
    }

    /**
     * Emits RowUnit.RECORD until a config exists and the repository has answered. A new config
     * cancels the stream for the old leaf table. WhileSubscribed stops the upstream when no one
     * collects.
     */
    val leafRowUnit: StateFlow<RowUnit> = configState
        .filterNotNull()
        .transformLatest { config ->
            emitAll(rowUnitRepository.streamRowUnit(config.applicationId, config.element.leafTableId))
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), RowUnit.RECORD)

    /**
     * transformLatest drops all work for the previous config when setConfig assigns a new one, and
     * flowOn moves spec building, query execution and state assembly to the IO dispatcher.
     */
    val state: StateFlow<LevelsPageElementState> = configState
        .filterNotNull()
        .transformLatest { config ->
            emitAll(streamStateFromConfig(config))
        }
        .flowOn(ioDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LevelsPageElementState.Loading)

    /**
     * Internal so it can be driven with a config directly. Each new spec map cancels the queries
     * running for the old one.
     */
    internal fun streamStateFromConfig(config: LevelsPageElementConfig): Flow<LevelsPageElementState> =
        streamQuerySpecsByLevel(config).transformLatest { queryModelByLevel ->
            // Emit Loading whenever the query specs change.
            if (queryModelByLevel != lastQuerySpecs) {
                lastQuerySpecs = queryModelByLevel
                emit(LevelsPageElementState.Loading)
            }
            // The executed-query stream passes through awaitQueriesExecuted before it is mapped to
            // states, and distinctUntilChanged drops repeated equal states.
            executeQueriesByLevel(config, queryModelByLevel)
                .awaitQueriesExecuted()
                .handleExecutedQueries(config, queryModelByLevel)
                .distinctUntilChanged()
                .let { emitAll(it) }
        }

    /**
     * combine waits for all four inputs to emit once, then rebuilds the whole spec map whenever
     * any of them changes. distinctUntilChanged keeps equal maps from restarting the queries.
     */
    private fun streamQuerySpecsByLevel(config: LevelsPageElementConfig): Flow<Map<Level, ApiQuerySpec>> {
        return combine(
            columnRepository.streamAllColumnsById(config.applicationId),
            queryContainerSourcesByIdState.filterNotNull(),
            streamDoesExpandedRowSupportComments(config),
            tableRepository.streamPrimaryColumnId(config.applicationId, config.element.leafTableId),
        ) { columnsById, queryContainerSourcesById, expandedRowSupportsCommentsByLevel, leafTablePrimaryColumnId ->
            val sortSpecsByLevel =  config.sortSpecsByLevel(queryContainerSourcesById)
            // The row ids from setConfig are passed in to build the per-level sources, so a change
            // of row outputs means a new config and new specs.
            val rowIdOutputs = config.rowIdOutputs
            // The keys of this map decide which levels get a query. A level with no source spec is
            // not queried, even if it has a level config.
            val sourceSpecs = config.sourceSpecByLevel(queryContainerSourcesById, rowIdOutputs)
            sourceSpecs.mapValues { (level, sourceSpec) ->
                val levelConfig = config.element.levelsConfig.getConfigForLevel(level)
                // Sorts from the query container sources win over the sorts stored in the level
                // config. With neither present, the spec has null sorts.
                val level1Sorts = sortSpecsByLevel[level] ?: levelConfig?.sorts
                // A level with no config gets no display columns, so no attachment columns and no
                // comment counts are requested for it.
                val allDisplayColumnIds = levelConfig?.getAllOrderedDisplayColumnIds(leafTablePrimaryColumnId)
                    ?: emptyList()
                // Column ids missing from columnsById are dropped here instead of failing. Only
                // attachment-typed columns are kept for comment counting.
                val attachmentColumnIds = allDisplayColumnIds.filter { columnId ->
                    val column = columnsById[columnId] ?: return@filter false
                    column.isAttachmentType()
                }
                // Levels absent from the comments-support map count as not supporting comments.
                val displayColumnsSupportComments = expandedRowSupportsCommentsByLevel[level] ?: false
                val virtualColumns = ApiQueryVirtualColumnsSpec(
                    ApiQueryVirtualColumnsSpec.CommentCounts(
                        attachmentColumnIds,
                        displayColumnsSupportComments,
                    ).asApiOptional(),
                )
                // Example: if the level config lists {A, B, C} but columnsById only knows A and C,
                // fetchColumns below becomes {A, C}.
                val columnIds = levelConfig?.getAllColumnIds(leafTablePrimaryColumnId) ?: emptySet()

                // The filters come from the level's filter spec for the current sources and pass
                // through resolveFilterSpecialValues before they reach the query.
                ApiQuerySpec(
                    source = sourceSpec,
                    fetchColumns = columnIds.filter { columnsById.containsKey(it) }.toSet(),
                    virtualColumns = virtualColumns.asApiOptional(),
                    filters = resolveFilterSpecialValues(getQueryFilters(config, level, config.filterSpecByLevel(queryContainerSourcesById))),
                    sorts = level1Sorts
                )
            }
        }.distinctUntilChanged()
    }

    /**
     * Runs every level's spec in one repository call and emits a map of per-level QueryModels as
     * each changes. The pages context ties the query to this page and bundle in VIEW read mode.
     */
    private fun executeQueriesByLevel(
        config: LevelsPageElementConfig,
        querySpecsByLevel: Map<Level, ApiQuerySpec>,
    ): Flow<Map<Level, QueryModel>> = queryRepository.streamQueries(
        applicationId = config.applicationId,
        querySpecs = querySpecsByLevel,
        realm = config.queryRealm as ApiQueryRealm,
        pagesContext = ApiPagesContext(
            applicationPagesId = config.pageId,
            pageBundleId = config.pageBundleId,
            readMode = ApiPagesContextReadMode.VIEW,
            null,
        ),
    )

    /**
     * transformLatest means a new result map cancels the collection started by
     * handleQueryLoadSuccess for the previous map.
     */
    private fun Flow<Map<Level, QueryModel>>.handleExecutedQueries(
        config: LevelsPageElementConfig,
        querySpecsByLevel: Map<Level, ApiQuerySpec>,
    ): Flow<LevelsPageElementState> = transformLatest { queryModelByLevel ->
        val allQueriesLoaded = queryModelByLevel.all { it.value is QueryModel.Loaded }
        // Example: {LEVEL_1: Loaded, LEVEL_2: Error} gives Error. {LEVEL_1: Loaded, LEVEL_2: still
        // running} falls through to Loading.
        val queriesWithErrors = queryModelByLevel.filter { it.value is QueryModel.Error }

        when {
            // Checked first: once every level has loaded, errors reported earlier no longer
            // matter. The cast below is valid because each value was just checked to be Loaded.
            allQueriesLoaded -> {
                handleQueryLoadSuccess(
                    collector = this,
                    config = config,
                    queryModelByLevel = queryModelByLevel as Map<Level, QueryModel.Loaded>,
                    querySpecsByLevel = querySpecsByLevel,
                )
            }
            queriesWithErrors.isNotEmpty() -> {
                // When several levels fail, only the first in the map's iteration order decides
                // the message shown.
                val errorModel = queriesWithErrors.values.first() as QueryModel.Error
                emit(LevelsPageElementState.Error(errorModel.failureReason.getErrorStringRes()))
            }
            else -> {
                emit(LevelsPageElementState.Loading)
            }
        }
    }

    /**
     * Does not return while its inputs stay active. It keeps pushing rebuilt states into the outer
     * collector until transformLatest cancels it with new query results.
     */
    private suspend fun handleQueryLoadSuccess(
        collector: FlowCollector<LevelsPageElementState>,
        config: LevelsPageElementConfig,
        queryModelByLevel: Map<Level, QueryModel.Loaded>,
        querySpecsByLevel: Map<Level, ApiQuerySpec>,
    ) {
        // The current user's permission level for this element. It decides below whether fields
        // can be edited.
        val prefixCellEditabilityStream = permissionsManager.streamLevelsPrefixPermissionLevelForCurrentUser(
            applicationId = config.applicationId,
            pageLayoutsBundleId = config.pageBundleId,
            pageLayoutId = config.pageId,
            prefixPageElementId = config.element,
        )
        // Combines nine inputs. Any change in columns, rows, comment counts, permissions, sources
        // or search text rebuilds the whole row tree from the same loaded query results.
        combine(
            columnRepository.streamAllColumnsById(config.applicationId),
            rowRepository.streamAllRowsById(config.applicationId),
            applicationRepository.streamAppBlanketById(config.applicationId),
            rowUnitRepository.streamTableIdToRowUnit(config.applicationId),
            tableRepository.streamPrimaryColumnId(config.applicationId, config.element.leafTableId),
            streamCommentCountsByLeafRowId(config.applicationId, queryModelByLevel, querySpecsByLevel),
            queryContainerSourcesByIdState.filterNotNull(),
            prefixCellEditabilityStream,
            searchTextStream,
        ) {
                columnsById,
                allRowsById,
                appBlanket,
                tableIdToRowUnit,
                leafTablePrimaryColumnId,
                commentCountsByLeafRowId,
                queryContainerSourcesById,
                prefixCellEditability,
                searchText,
            ->
            val orderedDisplayColumnIdsByLevel =
                getOrderedDisplayColumnIdsByLevel(config, leafTablePrimaryColumnId, columnsById)
            // Builds the row-state tree, the row sequences and the per-level page elements to
            // inject. All are read from this builder after construction.
            val levelsPageElementDataBuilder = LevelsPageElementRowStatesBuilder(
                columnTypeProviderFactory = columnTypeProviderFactory,
                config = config,
                navEntryIdentifier = navEntryIdentifier,
                rowsById = allRowsById,
                columnsById = columnsById,
                queryModelByLevel = queryModelByLevel,
                commentCountsByLeafRowId = commentCountsByLeafRowId,
                appBlanket = appBlanket,
                tableIdToRowUnit = tableIdToRowUnit,
                orderedDisplayColumnIdsByLevel = orderedDisplayColumnIdsByLevel,
                searchText = searchText,
                queryContainerSourcesByOutputId = queryContainerSourcesById,
                searchForNestedChildren = searchForNestedChildren,
                foreignKeyColumnDataProvider = foreignKeyColumnDataProvider,
            )
            // Registered again on each rebuild. The row sequence plugin receives every sequence,
            // whether or not it has changed.
            levelsPageElementDataBuilder.rowSequences.forEach { rowSequence ->
                addRowSequence(rowSequence)
            }
            // A side effect on each emission: the injected page elements in the shared repository
            // are refreshed with the latest build.
            injectPageElementsIntoRepository(
                pageElementsToBeInjectedByLevel = levelsPageElementDataBuilder.injectedPageElementsByLevel,
                config = config,
            )
            val rowStates = levelsPageElementDataBuilder.rowStates
            // Search text is copied into the state so the UI shows the text the rows were filtered
            // with.
            LevelsPageElementState.Loaded(
                appBlanket = appBlanket,
                rowStateTreeRoots = rowStates,
                fieldEditLevel = when {
                    // Only EDIT permission or above makes cells editable. Any lower level gives
                    // NON_EDITABLE.
                    prefixCellEditability.can(PermissionLevel.EDIT) -> FieldEditLevel.EDITABLE
                    else -> FieldEditLevel.NON_EDITABLE
                },
                searchText = searchText,
            )
        }.collectLatest {
            // collectLatest cancels forwarding of an older state when a newer one arrives before
            // the emit finishes.
            collector.emit(it)
        }
    }

    /**
     * Treats LEVEL_1 as the leaf level. Its counts are keyed by leaf row id for the row builder.
     */
    private fun streamCommentCountsByLeafRowId(
        applicationId: ApplicationId,
        queryModelByLevel: Map<Level, QueryModel.Loaded>,
        querySpecsByLevel: Map<Level, ApiQuerySpec>,
    ): Flow<Map<RowId, Int>> {
        // With no LEVEL_1 result, an empty map is emitted once, so the outer combine is not held
        // back.
        val leafQueryModel = queryModelByLevel[Level.LEVEL_1]
            ?: return flowOf(emptyMap())
        val tableId = leafQueryModel.tableId
        // Reuses the attachment column ids placed in the LEVEL_1 spec's comment-count virtual
        // columns. If any step of the chain is absent, the list is empty.
        val commentCountColumnIds = querySpecsByLevel[Level.LEVEL_1]
            ?.virtualColumns
            ?.valueOrNull()
            ?.commentCounts
            ?.valueOrNull()
            ?.columnIds
            ?: emptyList()
        // The repository may return no flow at all; in that case the rows get an empty map of
        // counts.
        return tableRepository.streamTableTotalCommentCountsByRowId(applicationId, tableId, commentCountColumnIds)
            ?: flowOf(emptyMap())
    }

    /**
     * Decides per level where the generated page elements go: into the current page, or into the
     * custom expanded-row page of that level's table.
     */
    private fun injectPageElementsIntoRepository(
        pageElementsToBeInjectedByLevel: Map<Level, List<PageElement>>,
        config: LevelsPageElementConfig,
    ) {
        // On a page built only to show injected elements, nothing is injected again.
        if (navArgs.isArtificialPageForInjectedElements) return
        // A level with no config yields a null table id and is skipped. Parent levels use their
        // own table; the leaf level uses the element's leaf table.
        pageElementsToBeInjectedByLevel.forEach { (level, pageElements) ->
            val tableId = when (val levelConfig = config.element.levelsConfig.getConfigForLevel(level)) {
                null -> null
                is ParentLevelConfig -> levelConfig.tableId
                is LeafLevelConfig -> config.element.leafTableId
            } ?: return@forEach
            // Only a Custom expanded row supplies a target page. Any other kind, or no entry for
            // the table, leaves pageId null.
            val pageId = when (val expandedRow = config.element.expandedRowByTableId[tableId]) {
                is PageElementExpandedRow.Custom -> expandedRow.pageId
                else -> null
            }
            // Three cases: no custom layout injects into this page; a custom layout that is this
            // page, reached from this same element, is skipped; any other custom page receives the
            // elements.
            if (pageId == null) {
                // No custom row layout for this table: inject the page elements into the current page.
                injectedPageElementRepository.injectPageElements(config.pageId, config.element.id, pageElements, true)
            } else if (pageId == config.pageId && config.element.id == navArgs.injectedFieldsOriginPageElementId) {
                // This page already shows the elements injected from this page element; skip re-injecting.
                return@forEach
            } else {
                // inject page elements into custom row layout page id.
                injectedPageElementRepository.injectPageElements(pageId, config.element.id, pageElements, false)
            }
        }
    }

    /**
     * Suspends only if the shared flow cannot take the value. With replay 1 and no slow
     * subscribers, the latest map replaces the previous one for all readers.
     */
    suspend fun setQueryContainerSourcesById(queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>) {
        queryContainerSourcesByIdState.emit(queryContainerSourcesById)
    }

    /**
     * The caller supplies the application, bundle, page, element and row outputs together.
     * Assigning a value equal to the current one does not re-emit, because StateFlow drops equal
     * values, so nothing restarts.
     */
    fun setConfig(
        applicationId: ApplicationId,
        pageBundleId: PageBundleId,
        pageId: PageId,
        levelsPageElement: PageElement.Levels,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    ) {
        configState.value = LevelsPageElementConfig(
            applicationId = applicationId,
            pageBundleId = pageBundleId,
            pageId = pageId,
            element = levelsPageElement,
            rowIdOutputs = rowIdOutputs,
        )
    }

    /**
     * Called for each sequence on every rebuild in handleQueryLoadSuccess, as well as through the
     * delegate interface.
     */
    override fun addRowSequence(rowSequence: RowSequence) {
        rowSequenceProviderPlugin.addRowSequence(rowSequence)
    }

    @Composable
    override fun collapsedRowIdentifiers(): MutableState<Set<String>> {
        return collapseKeySaverPlugin.collapsedRowIdentifiers()
    }

    /**
     * Must be called from composition. The returned list state is created by the scroll plugin,
     * which also holds the saved position.
     */
    @Composable
    override fun createLazyColumnState(): LazyListState {
        return scrollPositionSaverPlugin.createLazyColumnState()
    }

    /**
     * Stores the collapsed set in the plugin, so the set read back by collapsedRowIdentifiers
     * reflects it.
     */
    override fun saveCollapseKeys(collapsedRowIdentifiers: Set<String>) {
        collapseKeySaverPlugin.saveCollapseKeys(collapsedRowIdentifiers)
    }

    /**
     * Index and offset are handed to the plugin as they are. Lists later made by
     * createLazyColumnState can start from the stored position.
     */
    override fun saveLazyColumnState(firstVisibleItemIndex: Int, firstVisibleItemOffset: Int) {
        scrollPositionSaverPlugin.saveLazyColumnState(firstVisibleItemIndex, firstVisibleItemOffset)
    }
}
