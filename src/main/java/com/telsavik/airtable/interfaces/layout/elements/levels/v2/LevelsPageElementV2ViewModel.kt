/*
 * Turns a levels page element's configuration into a renderable state stream of nested rows.
 * setConfig and the two query container source setters feed flows; ConfigurationListener pushes
 * these from composition, and nothing reaches state until a config is set. From them a query spec
 * is built for each level, with filters that chain parent and child levels through linked record
 * columns. The specs are run through the query repository, and once every query has executed the
 * results are combined with rows, columns, permissions, search text and collapse keys into a
 * Loaded state. Building that state also records row sequences and injects page elements into a
 * shared repository.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.common.ui.compose.component.inputfield.text.FieldEditLevel
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.rows.getCellValue
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.interfaces.destinations.InterfacesPageScreenDestination
import com.telsavik.airtable.interfaces.dialogs.getErrorStringRes
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase
import com.telsavik.airtable.interfaces.usecase.SearchForNestedChildrenUseCase
import com.telsavik.airtable.interfaces.usecase.StreamDoesExpandedRowSupportCommentsUseCase
import com.telsavik.airtable.interfaces.viewmodel.DefaultLazyGridPositionSaverPlugin
import com.telsavik.airtable.interfaces.viewmodel.LazyGridPositionSaverDelegate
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
import com.telsavik.airtable.libcouroutine.combine
import com.telsavik.airtable.libcouroutine.IoDispatcher
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.LeafLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.levels.LevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.ParentLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.getConfigForLevel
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
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlin.time.toDuration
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
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/** Main ViewModel for Levels Record View Page Element */
class LevelsPageElementV2ViewModel @Inject constructor(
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
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
  private val permissionsManager: PermissionsManager,
  private val streamDoesExpandedRowSupportComments: StreamDoesExpandedRowSupportCommentsUseCase,
  private val searchForNestedChildren: SearchForNestedChildrenUseCase,
  internal val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
  private val columnDataProviderFactory: ColumnDataProviderFactory,
  private val featureFlagDataProvider: FeatureFlagDataProvider,
  private val getRowColorFromColorConfig: GetRowColorFromColorConfigUseCase,
  savedStateHandle: SavedStateHandle,
  viewModelLifecycle: ViewModelLifecycle,
) : ViewModel(), RowSequenceProviderDelegate by RowSequenceProviderPlugin(rowSequenceRepository, viewModelLifecycle), LazyGridPositionSaverDelegate by DefaultLazyGridPositionSaverPlugin() {

  /**
   * Search text changes that arrive within 300 ms of each other collapse into a single emission of
   * the last value.
   */
  companion object {
    private val SEARCH_DEBOUNCE_DURATION = 300.toDuration(DurationUnit.MILLISECONDS)
  }

  /**
   * Kept on the view model rather than inside a flow, so it survives the pipeline restart that
   * flatMapLatest performs for each new config; Loading is shown only when the specs really differ
   * from the last ones seen, even across configs.
   */
  private var lastQuerySpecs: Map<Level, ApiQuerySpec>? = null

  /**
   * Null until setConfig runs; state and searchTextStream both wait on filterNotNull, so nothing
   * is emitted before the first config arrives.
   */
  private val config = MutableStateFlow<LevelsPageElementV2Config?>(null)
  /**
   * Holds the keys currently toggled by toggleCollapseKey; the whole set is handed to the row
   * state builder on every rebuild.
   */
  private val collapseKeys = MutableStateFlow<Set<String>>(emptySet())

  /**
   * replay = 1 lets each new collector, such as a restarted state pipeline, receive the latest map
   * immediately instead of waiting for the next emission.
   */
  private val queryContainerSourcesByIdStream = MutableSharedFlow<Map<PageElementOutputId, QueryContainerSources>>(replay = 1)
  private val queryContainerSourcesByLevelStream = MutableSharedFlow<Map<Level, QueryContainerSources>>(replay = 1)
  /**
   * Chooses the search text source. When the hierarchy flag is on and the level map is non-empty,
   * the LEVEL_1 container's text is used; otherwise the config's sourceLevelOutputId picks a
   * container from the id map. Any missing piece yields "". The flow is cold, so each collector
   * (init and the state combine) runs its own debounced copy.
   */
  private val searchTextStream = combine(
    queryContainerSourcesByIdStream,
    queryContainerSourcesByLevelStream,
    config.filterNotNull(),
  ) { queryContainerSourcesById, queryContainerSourcesByLevel, config ->
    if (
      queryContainerSourcesByLevel.isNotEmpty() &&
      featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_QUERY_CONTAINER_HIERARCHY)
    ) {
      queryContainerSourcesByLevel[Level.LEVEL_1]?.searchText ?: ""
    } else {
      // The output id is rewrapped from its stringValue so that it matches the PageElementOutputId
      // keys of the map.
      config.sourceLevelOutputId?.let { queryContainerSourcesById[PageElementOutputId(it.stringValue)]?.searchText } ?: ""
    }
  }.debounce(SEARCH_DEBOUNCE_DURATION).distinctUntilChanged()

  /**
   * Set to true whenever search text emits; clearResetScroll is the only place in this class that
   * sets it back to false.
   */
  internal val mutableResetScrollState = MutableStateFlow(false)
  val resetScrollState = mutableResetScrollState.asStateFlow()

  /**
   * Navigation arguments are read once from the SavedStateHandle; the entry identifier goes to the
   * row builder and the other fields control injection and entryPageId.
   */
  private val navArgs = InterfacesPageScreenDestination.argsFrom(savedStateHandle)
  private val navEntryIdentifier = navArgs.entryIdentifier

  /**
   * flatMapLatest cancels the pipeline built for the previous config when a new config is set. The
   * work runs on the IO dispatcher, stops upstream when there are no subscribers, and starts as
   * Loading.
   */
  internal val state: StateFlow<LevelsPageElementV2State> = config
    .filterNotNull()
    .flatMapLatest { config: LevelsPageElementV2Config ->
      streamStateFromConfig(config)
    }
    .flowOn(ioDispatcher)
    .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = LevelsPageElementV2State.Loading)

  /**
   * Runs for the whole life of viewModelScope. The first search text that gets through the
   * debounce, even "", also sets the reset flag.
   */
  init {
    viewModelScope.launch {
      // Every new search text scrolls the element back to the top
      searchTextStream.collectLatest {
        // Only sets a flag; the actual scroll reset is left to whoever observes resetScrollState.
        mutableResetScrollState.value = true
      }
    }
  }

  fun clearResetScroll() {
    mutableResetScrollState.value = false
  }

  /**
   * Adding a key collapses its entry and removing it expands it again, or the reverse; the builder
   * decides what a key means.
   */
  fun toggleCollapseKey(collapseKey: String) {
    // The toggle works on a copy so the StateFlow receives a new, unequal set. Mutating the
    // current set in place would leave old and new values equal, and no emission would happen.
    val keys = collapseKeys.value.toMutableSet()
    if (keys.contains(collapseKey)) {
      keys.remove(collapseKey)
    } else {
      keys.add(collapseKey)
    }
    collapseKeys.value = keys
  }

  /**
   * transformLatest drops any in-flight query execution as soon as new specs arrive. Loading is
   * emitted only when the specs changed, so a repeat emission of identical specs re-runs the
   * pipeline without flashing a loading state. The final distinctUntilChanged stops identical
   * states from reaching the UI.
   */
  internal fun streamStateFromConfig(config: LevelsPageElementV2Config): Flow<LevelsPageElementV2State> = run {
    // STEP 1: Stream the query specs for each level based off of the current config
    streamQuerySpecsByLevel(config).transformLatest { querySpecsByLevel ->
      if (querySpecsByLevel != lastQuerySpecs) {
        lastQuerySpecs = querySpecsByLevel
        emit(LevelsPageElementV2State.Loading)
      }
      emitAll(
        // STEP 2: Execute the queries for each level. This results in a query object per level
        executeQueriesByLevel(config, querySpecsByLevel)
          .awaitQueriesExecuted()
          // STEP 3: Once all queries have been executed, we can transform them into
          // LevelsPageElementV2RowState objects, which will be used to render each row in the UI
          .handleExecutedQueries(config = config, querySpecsByLevel = querySpecsByLevel)
          .distinctUntilChanged(),
      )
    }
  }

  /**
   * Continuously streams the query specs for each level based off of the provided [config].
   * If any of the query specs change, this method will re-compute and emit the new query specs.
   */
  private fun streamQuerySpecsByLevel(config: LevelsPageElementV2Config) = combine(
    columnRepository.streamAllColumnsById(config.applicationId),
    queryContainerSourcesByIdStream.filterNotNull(),
    queryContainerSourcesByLevelStream.filterNotNull(),
    streamDoesExpandedRowSupportComments(config),
    tableRepository.streamPrimaryColumnId(config.applicationId, config.element.leafTableId),
  ) { allColumnsById, queryContainerSourcesById, queryContainerSourcesByLevel, commentsSupported, primaryColumnId ->
    // There are 3 main blocks of data that we need to construct per level before exposing the
    // result of this method. This includes:
    //  1) The query filter spec/source object sources
    //  2) Sort specs which are parsed from the user's config
    //  3) Configuration of virtual columns (comment counts).
    val querySpecsByLevel = getSourceSpecByLevel(queryContainerSourcesById, queryContainerSourcesByLevel, config).mapValues { (level, querySourceSpec) ->
      val levelConfig = config.element.levelsConfig.getConfigForLevel(level)
      // A sort coming from the query container sources for this level takes priority; the level
      // config's own sorts are the fallback, and both may be absent, leaving sorts null.
      val sortSpecs = config.sortSpecsByLevel(queryContainerSourcesById, queryContainerSourcesByLevel)[level] ?: levelConfig?.sorts
      // Only displayed columns of type MULTIPLE_ATTACHMENT get comment counts. For example,
      // display columns [primary, photos (attachment), notes (text)] give [photos].
      val attachmentColumnIdsToFetchCountsFor =
        levelConfig?.getAllOrderedDisplayColumnIds(primaryColumnId).orEmpty()
          .filter { allColumnsById[it]?.type == ColumnType.MULTIPLE_ATTACHMENT }
      // Row-level comments are requested only when commentsSupported has an entry for this level
      // and it is true; a missing level counts as false.
      val virtualColumns = ApiQueryVirtualColumnsSpec(
        commentCounts = ApiQueryVirtualColumnsSpec.CommentCounts(
          columnIds = attachmentColumnIdsToFetchCountsFor,
          includeRowLevelComments = commentsSupported[level] ?: false,
        ).asApiOptional(),
      )
      // Column ids the level config names but that are absent from allColumnsById are dropped, and
      // the set removes duplicates.
      val referencedColumnIds = levelConfig?.getAllColumnIds(primaryColumnId).orEmpty()
        .filter { referencedColumnId -> referencedColumnId in allColumnsById }
        .toSet()
      // The filters chain this level to its parent and, if enabled, to its children. Special
      // filter values are then resolved before the spec is built.
      val filters = getQueryFilters(
        config = config,
        level = level,
        savedFiltersByLevel = config.filterSpecByLevel(queryContainerSourcesById, queryContainerSourcesByLevel, allColumnsById),
        columnsById = allColumnsById,
      )
        .let { resolveFilterSpecialValues.invoke(it) }
      // Construct the query spec for this level
      ApiQuerySpec(
        source = querySourceSpec,
        columnIds = referencedColumnIds,
        virtualColumns = virtualColumns.asApiOptional(),
        filters = filters,
        sorts = sortSpecs,
      )
    }
    // The result has one entry per level returned by getSourceSpecByLevel; a level with no source
    // spec gets no query.
    querySpecsByLevel
  }
    // We only care about when the list of ApiQuerySpecs differ. Some updates here
    // include searching text which is emitted but should be ignored when computing
    // these filters/config objects.
    .distinctUntilChanged()

  /**
   * The feature flag is checked again on each call, together with whether any level sources exist,
   * so an empty level map always falls back to the id-based construction.
   */
  private suspend fun getSourceSpecByLevel(
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    config: LevelsPageElementV2Config,
  ): Map<Level, ApiQuerySourceSpec> {
    // If the hierarchy feature is enabled, construct the source spec using the source container registry
    return if (
      queryContainerSourcesByLevel.isNotEmpty() &&
      featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_QUERY_CONTAINER_HIERARCHY)
    ) {
      // Each level's query source is converted with the full map of sources, so a source can refer
      // to another level's output.
      queryContainerSourcesByLevel.map { (level, queryContainerSources) ->
        val querySource = queryContainerSources.querySource
        // The same map is rebuilt for every level; it keys every level's query source by its
        // output id.
        val sourcesMap = queryContainerSourcesByLevel.values
          .associate { PageElementOutputId(it.outputId.stringValue) to it.querySource }
        // Output ids that the source refers to are resolved to row ids through the config's
        // rowIdOutputs; an unknown id resolves to null.
        level to querySource.toApiQuerySourceSpec(sourcesMap) { outputId -> config.rowIdOutputs[outputId] }
      }.toMap()
    }
    // Otherwise default to the legacy source spec construction
    else {
      // The id-based construction uses the sources by output id plus the same rowIdOutputs lookup.
      config.sourceSpecByLevel(queryContainerSourcesById, config.rowIdOutputs)
    }
  }

  /**
   * Executes the queries for each level based off of the provided [querySpecsByLevel].
   */
  private fun executeQueriesByLevel(
    config: LevelsPageElementV2Config,
    querySpecsByLevel: Map<Level, ApiQuerySpec>,
  ): Flow<Map<Level, QueryModel>> = queryRepository.streamQueries(
    applicationId = config.applicationId,
    querySpecs = querySpecsByLevel,
    realm = config.queryRealm,
    pagesContext = ApiPagesContext(
      pageId = config.pageId,
      pageBundleId = config.pageBundleId,
      pageNavigationMode = ApiPagesContextReadMode.VIEW,
    ),
  )

  /**
   * Handles the result of the queries that were executed based off of the config, results in either loading, success, or error state
   */
  private fun Flow<Map<Level, QueryModel>>.handleExecutedQueries(
    config: LevelsPageElementV2Config,
    querySpecsByLevel: Map<Level, ApiQuerySpec>,
  ): Flow<LevelsPageElementV2State> = transformLatest { queryModelByLevel ->
    val allQueriesLoaded = queryModelByLevel.values.all { it is QueryModel.Loaded }
    // Errors are collected only when not every query is Loaded, since the first branch of the when
    // takes priority.
    val queryLoadingErrors = queryModelByLevel.filterValues { it is QueryModel.Error }

    when {
      // When every query is Loaded, this call keeps collecting repository streams and emitting
      // states until transformLatest cancels it for the next query map.
      allQueriesLoaded -> {
        handleQueryLoadSuccess(
          config = config,
          queryModelByLevel = queryModelByLevel as Map<Level, QueryModel.Loaded>,
          querySpecsByLevel = querySpecsByLevel,
        )
      }
      // Only the first error in the map's iteration order decides the message shown, even when
      // several levels failed.
      queryLoadingErrors.isNotEmpty() -> emit(LevelsPageElementV2State.Error((queryLoadingErrors.values.first() as QueryModel.Error).failureReason.getErrorStringRes()))
      else -> emit(LevelsPageElementV2State.Loading)
    }
  }

  /**
   * Transforms the [queryModelByLevel] into a [LevelsPageElementV2State.Loaded] object that contains
   * the data needed to render the UI.
   */
  private suspend fun FlowCollector<LevelsPageElementV2State>.handleQueryLoadSuccess(
    config: LevelsPageElementV2Config,
    queryModelByLevel: Map<Level, QueryModel.Loaded>,
    querySpecsByLevel: Map<Level, ApiQuerySpec>,
  ) {
    // A flow of the current user's permission level for prefix cells; it is combined with the
    // other streams below.
    val prefixCellEditability = permissionsManager.streamLevelsPrefixPermissionLevelForCurrentUser(
      config.applicationId,
      config.pageBundleId,
      config.pageId,
      config.element,
    )

    // One rows stream is passed both to the link mapping and to the combine below; each one
    // collects it separately.
    val rowsByIdStream = rowRepository.streamAllRowsById(config.applicationId)
    // Depends only on the loaded row ids and current row data, so link changes refresh the state
    // without re-running queries.
    val parentLinkedRecordsMappingByLevelStream = streamParentLinkedRecordsMappingByLevel(
      rowsByIdStream,
      queryModelByLevel,
      config,
    )

    // Every input that can change after the queries finish is listed here, so a row edit,
    // permission change, search or collapse toggle rebuilds the state without re-executing the
    // queries.
    combine(
      columnRepository.streamAllColumnsById(config.applicationId),
      rowsByIdStream,
      applicationRepository.streamAppBlanketById(config.applicationId).filterNotNull(),
      rowUnitRepository.streamTableIdToRowUnit(config.applicationId),
      tableRepository.streamPrimaryColumnId(config.applicationId, config.element.leafTableId),
      streamCommentCountsByLeafRowId(config.applicationId, queryModelByLevel, querySpecsByLevel),
      queryContainerSourcesByIdStream.filterNotNull(),
      queryContainerSourcesByLevelStream.filterNotNull(),
      prefixCellEditability,
      searchTextStream,
      collapseKeys,
      parentLinkedRecordsMappingByLevelStream,
      transform = {
          allColumnsById,
          rowsById,
          appBlanket,
          tableIdToRowUnit,
          leafTablePrimaryColumnId,
          commentCountsByLeafRowId,
          queryContainerSourcesById,
          queryContainerSourcesByLevel,
          prefixCellEditability,
          searchText,
          collapseKeys,
          parentLinkedRecordsMappingByLevel,
        ->
        // The state is built lazily so that a newer emission can cancel a build in progress
        {
          // The lambda captures the combined values of one emission; it is invoked in
          // collectLatest, so the build runs in the collector right before emit.
          buildLoadedState(
            config,
            queryModelByLevel,
            allColumnsById,
            rowsById,
            appBlanket,
            tableIdToRowUnit,
            leafTablePrimaryColumnId,
            commentCountsByLeafRowId,
            queryContainerSourcesById,
            queryContainerSourcesByLevel,
            prefixCellEditability,
            searchText,
            collapseKeys,
            parentLinkedRecordsMappingByLevel,
          )
        }
      },
    ).collectLatest { buildState ->
      emit(buildState())
    }
  }

  /**
   * Runs on every emission of the combined streams, and besides returning the state it has side
   * effects on row sequences and injected page elements.
   */
  private fun buildLoadedState(
    config: LevelsPageElementV2Config,
    queryModelByLevel: Map<Level, QueryModel.Loaded>,
    columnsById: Map<ColumnId, Column>,
    rowsById: Map<RowId, Row>,
    appBlanket: AppBlanket,
    tableIdToRowUnit: Map<String, RowUnit>,
    leafTablePrimaryColumnId: ColumnId,
    commentCountsByLeafRowId: Map<RowId, Int>,
    queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
    prefixCellEditability: PermissionLevel,
    searchText: String,
    collapseKeys: Set<String>,
    parentLinkedRecordsMappingByLevel: Map<Level, Map<RowId, Set<RowId>>>,
  ): LevelsPageElementV2State.Loaded {
    // The build is timed so its duration can be logged below; the value inside is returned
    // unchanged.
    val (result, timeTaken) = measureTimedValue {
      // Display columns are resolved per level against the current columns, so deleted columns
      // disappear from the rows.
      val orderedDisplayColumnIdsByLevel = getOrderedDisplayColumnIdsByLevel(
        config,
        leafTablePrimaryColumnId,
        columnsById,
      )
      // All row and cell construction happens in the builder, which also hands back the row
      // sequences and the page elements that must be injected.
      val allLevelStates = LevelsPageElementV2RowStatesBuilder(
        columnTypeProviderFactory = columnTypeProviderFactory,
        config = config,
        navEntryIdentifier = navEntryIdentifier,
        rowsById = rowsById,
        columnsById = columnsById,
        queryModelByLevel = queryModelByLevel,
        appBlanket = appBlanket,
        tableIdToRowUnit = tableIdToRowUnit,
        commentCountsByLeafRowId = commentCountsByLeafRowId,
        orderedDisplayColumnIdsByLevel = orderedDisplayColumnIdsByLevel,
        searchText = searchText,
        queryContainerSourcesByOutputId = queryContainerSourcesById,
        queryContainerSourcesByLevel = queryContainerSourcesByLevel,
        getRowColorFromColorConfig = getRowColorFromColorConfig,
        columnDataProviderFactory = columnDataProviderFactory,
        collapseKeys = collapseKeys,
        searchForNestedChildren = searchForNestedChildren,
        parentLinkedRecordsMappingByLevel = parentLinkedRecordsMappingByLevel,
      ).build()
      // Now that the states are created, we need to report all of the row sequences that we encountered while building the states
      allLevelStates.rowSequences.forEach { rowSequence ->
        addRowSequence(rowSequence)
      }
      // Injection is repeated on every rebuild, with the elements from the latest build.
      injectPageElementsIntoRepository(
        allLevelStates.injectedPageElementsByLevel,
        config,
      )
      // Anything below EDIT permission, including read-only levels, makes prefix cells
      // non-editable.
      val fieldEditLevel = if (!prefixCellEditability.can(PermissionLevel.EDIT)) {
        FieldEditLevel.NON_EDITABLE
      } else {
        FieldEditLevel.EDITABLE
      }
      // When the row unit map has no entry for the leaf table, RECORD is used as the unit.
      LevelsPageElementV2State.Loaded(
        appBlanket,
        cellStates = allLevelStates.cellStates,
        prefixCellEditLevel = fieldEditLevel,
        searchText = searchText,
        entryPageId = navArgs.entryPageId,
        leafRowUnit = tableIdToRowUnit[config.element.leafTableId.stringValue] ?: RowUnit.RECORD,
      )
    }
    // Logged in whole milliseconds on every rebuild.
    LogDebug.d("LevelsPageElement", "Building cells took ${timeTaken.inWholeMilliseconds}ms")
    return result
  }

  /**
   * Comment counts are streamed only for the LEVEL_1 query's table. The cell comment columns are
   * the attachment columns placed in the LEVEL_1 spec's virtual columns. With no LEVEL_1 query the
   * result is a single empty map, and a null repository value becomes an empty map.
   */
  private fun streamCommentCountsByLeafRowId(
    applicationId: ApplicationId,
    queryModelByLevel: Map<Level, QueryModel.Loaded>,
    querySpecsByLevel: Map<Level, ApiQuerySpec>,
  ): Flow<Map<RowId, Int>> = queryModelByLevel[Level.LEVEL_1]?.tableId?.let { leafTableId ->
    tableRepository.streamTableTotalCommentCountsByRowId(
      applicationId,
      leafTableId,
      includedCellCommentColumnIds = querySpecsByLevel[Level.LEVEL_1]?.virtualColumns?.valueOrNull()?.commentCounts?.valueOrNull()?.columnIds ?: emptyList(),
    ).map { it.orEmpty() }
  } ?: flowOf(emptyMap())

  /**
   * Injects any page elements that are within a levels row view into our shared expander pattern re-used across tables/grids/lists etc
   */
  private fun injectPageElementsIntoRepository(
    pageElementsToBeInjectedByLevel: Map<Level, List<PageElement>>,
    config: LevelsPageElementV2Config,
  ) {
    // Nothing is injected when the current page is itself the artificial page built for injected
    // elements.
    if (!navArgs.isArtificialPageForInjectedElements) {
      // A level is skipped when it has no parent or leaf config, or when its table's expanded row
      // is not a Custom page.
      pageElementsToBeInjectedByLevel.forEach { (level: Level, pageElementsToBeInjected: List<PageElement>) ->
        val tableId = when (val levelConfig: LevelConfig? = config.element.levelsConfig.getConfigForLevel(level)) {
          is ParentLevelConfig -> levelConfig.tableId
          is LeafLevelConfig -> config.element.leafTableId
          else -> null
        } ?: return@forEach
        val expandedRow = config.element.expandedRowByTableId[tableId]
        val targetPageId = (expandedRow as? PageElementExpandedRow.Custom)?.pageId ?: return@forEach
        // Injection is skipped only when the target page is this page and this element is the one
        // that originated the injected fields; otherwise the elements are injected for the target
        // page under this element's id.
        if (!(targetPageId == config.pageId && config.element.id == navArgs.injectedFieldsOriginPageElementId)) {
          injectedPageElementRepository.injectPageElements(targetPageId, config.element.id, pageElementsToBeInjected, false)
        }
      }
    }
  }

  /**
   * Suspends until the shared flow accepts the value; the latest map is replayed to later
   * collectors.
   */
  suspend fun setQueryContainerSourcesById(queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>) {
    queryContainerSourcesByIdStream.emit(queryContainerSourcesById)
  }

  /**
   * Same contract as the id-based setter, for sources keyed by level.
   */
  suspend fun setQueryContainerSourcesByLevel(queryContainerSourcesByLevel: Map<Level, QueryContainerSources>) {
    queryContainerSourcesByLevelStream.emit(queryContainerSourcesByLevel)
  }

  /**
   * Reads the hierarchy flag at the time of the call and stores it in the config. A new config
   * value restarts the state pipeline through flatMapLatest.
   */
  fun setConfig(
    applicationId: ApplicationId,
    pageBundleId: PageBundleId,
    pageId: PageId,
    levelsPageElement: PageElement.Levels,
    rowIdOutputs: Map<PageElementOutputId, RowId>,
  ) {
    // A config equal to the current value does not re-emit, because the value is held in a
    // MutableStateFlow.
    config.value = LevelsPageElementV2Config(
      applicationId = applicationId,
      pageBundleId = pageBundleId,
      pageId = pageId,
      element = levelsPageElement,
      rowIdOutputs = rowIdOutputs,
      isQueryHierarchyEnabled = featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_QUERY_CONTAINER_HIERARCHY),
    )
  }

  /**
   * For each parent level, maps every loaded row id to the set of row ids in its parent link
   * column. For example, a row P whose link cell references A and B becomes P → {A, B}. Leaf
   * levels and levels without a link column map to an empty map.
   */
  private fun streamParentLinkedRecordsMappingByLevel(
    rowsByIdStream: Flow<Map<RowId, Row>>,
    queryModelByLevel: Map<Level, QueryModel.Loaded>,
    config: LevelsPageElementV2Config,
  ): Flow<Map<Level, Map<RowId, Set<RowId>>>> {
    // Recomputed on every rows emission, with the row ids fixed to those the queries loaded.
    return rowsByIdStream.map { rowsById ->
      // For each parent level, map every loaded row to the rows linked to it through the level's link column
      queryModelByLevel.mapValues { (level, queryModel) ->
        val linkColumnId = (config.element.levelsConfig.getConfigForLevel(level) as? ParentLevelConfig)?.parentLinkedRecordColumnId
          ?: return@mapValues emptyMap()
        // A row missing from rowsById passes a null cell value to the foreign key provider.
        queryModel.rowIds.associateWith { rowId ->
          foreignKeyColumnDataProvider.getForeignRecordsForDisplayOnly(rowsById[rowId]?.getCellValue(linkColumnId))
            .map { it.foreignRowId.assertModelIdType<RowId>() }.toSet()
        }
      }
    }
  }
}

/**
 * Emits the queries by level only once the map is non-empty and every query in it has executed, skipping repeated
 * values.
 */
@Suppress("UNCHECKED_CAST")
internal fun Flow<Map<Level, QueryModel>>.awaitQueriesExecuted(): Flow<Map<Level, QueryModel.Loaded>> {
  // Empty maps and maps with any unexecuted query are dropped, so downstream waits until every
  // level has a result.
  return mapNotNull { queriesByLevel ->
    if (queriesByLevel.isNotEmpty() && queriesByLevel.values.all(QueryModel::isQueryExecuted)) {
      queriesByLevel as Map<Level, QueryModel.Loaded>
    } else {
      // Null results are filtered out by mapNotNull rather than emitted.
      null
    }
  }.distinctUntilChanged()
}

/**
 * Forwards composition inputs into the view model. Each LaunchedEffect restarts and pushes again
 * only when its keys change by equality.
 */
@Composable
fun LevelsPageElementV2ViewModel.ConfigurationListener(
  applicationId: ApplicationId,
  pageBundleId: PageBundleId,
  pageId: PageId,
  element: PageElement.Levels,
  queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
  queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
  rowIdOutputs: Map<PageElementOutputId, RowId>,
) {
  // A new sources map is emitted to the shared flow, which re-evaluates the query specs and the
  // search text.
  LaunchedEffect(queryContainerSourcesById) {
    setQueryContainerSourcesById(queryContainerSourcesById)
  }

  // Level-keyed sources drive the hierarchy path in spec and search text construction.
  LaunchedEffect(queryContainerSourcesByLevel) {
    setQueryContainerSourcesByLevel(queryContainerSourcesByLevel)
  }

  // rowIdOutputs is a key, so a change to it alone calls setConfig again.
  LaunchedEffect(applicationId, pageBundleId, pageId, element, queryContainerSourcesById, rowIdOutputs) {
    // Runs again when any key changes; if the rebuilt config equals the current one, the state
    // flow does not restart.
    setConfig(applicationId, pageBundleId, pageId, element, rowIdOutputs)
  }
}

/**
 * Joins four parts in a fixed order: the parent chain filter, the level config's filters, the
 * saved filters for the level, and the optional child filter. Parent recursion passes
 * shouldHideEmptyParents = false, so it only walks upward and never back down. Without that,
 * levels would call each other endlessly.
 */
internal fun getQueryFilters(
  config: LevelsPageElementV2Config,
  level: Level?,
  savedFiltersByLevel: Map<Level, ApiQueryFiltersSpec>,
  columnsById: Map<ColumnId, Column>,
  shouldHideEmptyParents: Boolean = config.element.levelsConfig.shouldHideEmptyParents,
): ApiQueryFiltersSpec {
  // The nested parent filter is rewrapped as a filters spec with the same OR conjunction and
  // filter set, so it can be joined with plus.
  val parentForeignKeyFilter = getParentForeignKeyFilter(
    config = config,
    level = level,
    savedFiltersByLevel = savedFiltersByLevel,
    columnsById = columnsById,
  )?.let { ApiQueryFiltersSpec(conjunction = ApiConjunction.OR, filterSet = it.filterSet) }
  // Only when empty parents are hidden does a level also require at least one child row that
  // passes the child level's filters.
  val childForeignKeyFilter = if (shouldHideEmptyParents) getChildForeignKeyFilter(
    config = config,
    level = level,
    savedFiltersByLevel = savedFiltersByLevel,
    columnsById = columnsById,
    shouldHideEmptyParents = shouldHideEmptyParents,
  )?.let { ApiQueryFiltersSpec(conjunction = ApiConjunction.OR, filterSet = listOf(it)) } else null
  // A null level or a missing level config adds no level filters.
  val levelFilters = config.element.levelsConfig.getConfigForLevel(level)?.filters
  return parentForeignKeyFilter + levelFilters + savedFiltersByLevel[level] + childForeignKeyFilter
}

/**
 * Wraps a filters spec as a single nested filter, so it can serve as a foreign table filter inside
 * a foreign key filter.
 */
private fun ApiQueryFiltersSpec.toApiQueryFilterSpec(): ApiQueryFilterSpec {
  return ApiQueryNestedFilterSpec(conjunction, filterSet)
}

/**
 * Builds a filter that keeps rows of this level linked through the symmetric column to rows of the
 * child table that pass the child level's full filters. It returns null for a null level, the
 * deepest level, a missing child config, or a link column that is not a usable foreign key.
 */
private fun getChildForeignKeyFilter(
  config: LevelsPageElementV2Config,
  level: Level?,
  savedFiltersByLevel: Map<Level, ApiQueryFiltersSpec>,
  columnsById: Map<ColumnId, Column>,
  shouldHideEmptyParents: Boolean,
): ApiQueryForeignKeyFilterSpec? {
  if (level == null) {
    return null
  }
  // A level without a child level cannot hide empty parents, so no filter is built.
  val childLevel = level.getChildLevel() ?: return null

  val childLevelConfig = config.element.levelsConfig.getConfigForLevel(childLevel) ?: return null
  // This column belongs to the child table and points up at this level; its symmetric column is
  // the side used for filtering.
  val childForeignKeyColumnId = childLevelConfig.parentLinkedRecordColumnId
  // The column may be missing from columnsById, for example before columns load, which leads to a
  // null return below.
  val childForeignKeyColumn = columnsById[childForeignKeyColumnId]
  val childTableId = when (childLevelConfig) {
    is LeafLevelConfig -> config.element.leafTableId
    is ParentLevelConfig -> childLevelConfig.tableId
    else -> null
  } ?: return null
  // Blank or unparseable type options give null. The parsed foreign table id is only null-checked;
  // the filter's table id comes from the level config.
  val childTableIdModelId = childForeignKeyColumn?.typeOptions?.foreignTableId
    .takeIf { !it.isNullOrEmpty() }
    ?.let { AirtableModelId.getModelIdForString(it) } as? TableId?
  val matchingChildForeignKey = childForeignKeyColumn?.typeOptions?.symmetricColumnId
    .takeIf { !it.isNullOrEmpty() }
    ?.let { AirtableModelId.getModelIdForString(it) } as? ColumnId?
  if (childForeignKeyColumn?.type != ColumnType.FOREIGN_KEY || childTableIdModelId == null || matchingChildForeignKey == null) {
    // Returns null when the column is not a foreign key or has no foreign table or symmetric
    // column in its options.
    return null
  }

  // The recursive call keeps shouldHideEmptyParents, so a chain of levels requires matching
  // descendants all the way down.
  return ApiQueryForeignKeyFilterSpec(
    foreignTableId = childTableId,
    sourceColumnId = matchingChildForeignKey,
    foreignTableFilter = getQueryFilters(
      config = config,
      level = childLevel,
      savedFiltersByLevel = savedFiltersByLevel,
      columnsById = columnsById,
      shouldHideEmptyParents = shouldHideEmptyParents,
    ).toApiQueryFilterSpec(),
  )
}

private fun getParentForeignKeyFilter(
  config: LevelsPageElementV2Config,
  level: Level?,
  savedFiltersByLevel: Map<Level, ApiQueryFiltersSpec>,
  columnsById: Map<ColumnId, Column>,
): ApiQueryNestedFilterSpec? {
  // A level with no config, or a null level, gets no parent filter.
  val levelConfig = config.element.levelsConfig.getConfigForLevel(level) ?: return null
  // Only a ParentLevelConfig can act as a parent; any other kind of config above this level counts
  // as having no parent.
  val parentLevelConfig = config.element.levelsConfig.getConfigForLevel(level?.getParentLevel())
    .takeIf { it is ParentLevelConfig } as? ParentLevelConfig?
  val foreignKeyColumnId = levelConfig.parentLinkedRecordColumnId
  // With no parent config, the table id is null too, and the check below returns null.
  val parentForeignKeyTableId = parentLevelConfig?.tableId

  if (parentLevelConfig == null || foreignKeyColumnId == null || parentForeignKeyTableId == null) {
    // Either this level has no parents, or our data is not ready yet
    return null
  }

  // The OR admits rows whose parent passes the parent level's full filters, computed recursively
  // up the chain, plus rows whose parent link is empty. For example, a leaf row linked to a
  // filtered-out parent is excluded, while a leaf row with no parent stays.
  return ApiQueryNestedFilterSpec(
    conjunction = ApiConjunction.OR,
    filterSet = listOf(
      // Only allow rows that are descendants of the parent's filters
      ApiQueryForeignKeyFilterSpec(
        foreignTableId = parentForeignKeyTableId,
        sourceColumnId = foreignKeyColumnId,
        foreignTableFilter = getQueryFilters(
          config = config,
          level = level?.getParentLevel(),
          savedFiltersByLevel = savedFiltersByLevel,
          columnsById = columnsById,
          shouldHideEmptyParents = false,
        ).toApiQueryFilterSpec(),
      ),
      // Or allow rows with an empty parent link, since they won't show up via the foreign key filter
      ApiQueryColumnComparisonFilterSpec(
        columnId = foreignKeyColumnId,
        operator = ApiFilterOperator.IS_EMPTY,
        value = null,
      ),
    ),
  )
}

/**
 * Every level in AllLevelsDescending gets an entry, so lookups never miss; a level without a
 * config gets an empty list.
 */
internal fun getOrderedDisplayColumnIdsByLevel(
  config: LevelsPageElementV2Config,
  leafTablePrimaryColumnId: ColumnId,
  columnsById: Map<ColumnId, Column>,
): Map<Level, List<ColumnId>> {
  return Level.AllLevelsDescending.associateWith {
    val columnIds = config.element.levelsConfig
      .getConfigForLevel(it)
      ?.getAllOrderedDisplayColumnIds(leafTablePrimaryColumnId)
      ?: emptyList()
    // Column ids not present in columnsById are dropped while the configured order is kept.
    columnIds.filter(columnsById::containsKey)
  }
}
