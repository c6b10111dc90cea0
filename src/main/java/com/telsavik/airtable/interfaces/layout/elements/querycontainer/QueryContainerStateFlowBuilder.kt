/*
 * Builds one flow of QueryContainerState for a single query container page element. It combines
 * values kept in the SavedStateHandle (search term, search opened, selected saved filter set,
 * preset filters) with repository streams (row unit, table, columns) and with the sort state of
 * the active visualization. The intermediate flows are fields built at construction, and build()
 * merges ten of them, so a new value from any input yields a whole new state. Filters are built
 * once as a flat query and once per hierarchy level; saved filters reach a level only if that
 * level's table has every column they reference.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.lifecycle.SavedStateHandle

import com.telsavik.airtable.android.core.lib.utils.filterNotNullKeys
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.FilterId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.SavedFilterSetId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.interfaces.layout.elements.constrainedlayout.getAllSlotElementsInSlot
import com.telsavik.airtable.interfaces.layout.elements.constrainedlayout.isPageLayoutElementSupportedInSlotType
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter.PresetFilterSavedStateHandle
import com.telsavik.airtable.interfaces.lib.compose.ui.useLabelOrFallback
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.QueryContainerSavedStateKeys
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlOptions
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlSortState
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.ResolveSpecialValueForJsonObjectUseCase
import com.telsavik.airtable.libcouroutine.combine
import com.telsavik.airtable.model.adapter.modeladapters.interfaces.toQueryFiltersSpec
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageElement.QueryContainer
import com.telsavik.airtable.model.lib.interfaces.PageElement.QueryContainer.QueryContainerHierarchy
import com.telsavik.airtable.model.lib.interfaces.PageElement.QueryContainer.QueryContainerPresetFilters
import com.telsavik.airtable.model.lib.interfaces.PageLayout
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.constrainedlayout.PageLayoutSlotType
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageElementFilters
import com.telsavik.http.models.interfaces.toQueryFiltersSpec
import com.telsavik.http.models.interfaces.ApiPageElementQuerySource
import com.telsavik.http.models.query.ApiQueryColumnComparisonFilterSpec
import com.telsavik.http.models.query.ApiQueryFilterSpec
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryForeignKeyFilterSpec
import com.telsavik.http.models.query.ApiQueryNestedFilterSpec
import com.telsavik.http.models.query.ApiQueryRowIdsFilterSpec
import com.telsavik.http.models.query.plus
import com.telsavik.http.models.query.sum

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Most constructor inputs are used only by field initializers. tableRepository, applicationId,
 * element and presetFilterSavedStateHandle are kept as properties because methods that run after
 * construction read them.
 */
class QueryContainerStateFlowBuilder(
    rowUnitRepository: RowUnitRepository,
    private val tableRepository: TableRepository,
    private val columnRepository: ColumnRepository,
    featureFlagDataProvider: FeatureFlagDataProvider,
    streamQueryContainerSortState: StreamEndUserControlSortStateUseCase,
    private val applicationId: ApplicationId,
    pageLayout: PageLayout,
    private val element: QueryContainer,
    savedStateHandle: SavedStateHandle,
    isEmbedded: Boolean,
    columnTypeProviderFactory: ColumnTypeProviderFactory,
    resolveSpecialValueForJsonObject: ResolveSpecialValueForJsonObjectUseCase,
    private val presetFilterSavedStateHandle: PresetFilterSavedStateHandle,
) {

    /**
     * Derived from the element id, so every SavedStateHandle entry read or written below is scoped
     * to this container.
     */
    private val keys = QueryContainerSavedStateKeys(element.id)

    /**
     * The view switcher state drives both the sort-state flow below and which end-user controls
     * build() enables.
     */
    private val endUserControlViewSwitcherState = streamEndUserControlViewSwitcher(
        queryContainer = element,
        layout = pageLayout,
        keys = keys,
        savedStateHandle = savedStateHandle,
        isEmbedded = isEmbedded,
    )

    private val elementSavedFilterSets = element.savedFilterSets
    /**
     * The search term stays null until one is stored in the handle, and search starts closed; a
     * value already in the handle takes precedence over these defaults.
     */
    private val searchTermState = savedStateHandle.getStateFlow<String?>(keys.searchTermKey, null)
    private val searchOpenedState = savedStateHandle.getStateFlow<Boolean>(keys.searchOpenedKey, false)
    /**
     * When nothing is stored, the first saved filter set of the element is selected, or null if
     * the element has none.
     */
    private val selectedSavedFilterSetIdState = savedStateHandle.getStateFlow<SavedFilterSetId?>(
        keys.selectedSavedFilterSetIdKey,
        elementSavedFilterSets.firstOrNull()?.id
    )

    // Keeps the saved preset filter state in sync with the current page layout.
    private val presetFiltersState =
        presetFilterSavedStateHandle.getAsFlow(
            keys,
            savedStateHandle,
            element.presetFilters.associateBy { it.id }
        )
            .onEach {
                // This runs on each emitted preset filter map, before downstream combines see it,
                // using the page layout captured at construction.
                applyPageLayoutChanges(
                    filters = it,
                    pageLayout = pageLayout,
                    element = element,
                    savedStateHandle = savedStateHandle,
                    queryContainerSavedStateKeys = keys
                )
            }

    /**
     * Computed once; it is null when the element has no static filters, and it is added last in
     * the flat filter sum.
     */
    private val staticFiltersSpec = element.staticFilters?.toQueryFiltersSpec()

    /**
     * Computed once. Each slot element in the call-to-action slot is resolved to its layout node.
     * filterIsInstance drops both non-button nodes and ids missing from the layout (null lookups),
     * and the last filter keeps only buttons allowed in that slot.
     */
    private val actionButtons = pageLayout.getAllSlotElementsInSlot(
        parentElementId = element.id,
        slotType = PageLayoutSlotType.QUERY_CONTAINER_CALL_TO_ACTION,
    )
        .map { pageLayout.layoutNodesById[LayoutNodeId.PageElementId(it.elementId.stringValue)] }
        .filterIsInstance<PageElement.Button>()
        .filter { isPageLayoutElementSupportedInSlotType(it, PageLayoutSlotType.QUERY_CONTAINER_CALL_TO_ACTION) }

    private val rowUnitState = rowUnitRepository.streamRowUnit(applicationId, element.source.tableId)

    /**
     * Both feature flags are read once at construction, so later flag changes do not reach this
     * builder.
     */
    private val isEndUserGroupingFeatureEnabled = featureFlagDataProvider
        .isUserFeatureEnabled(UserFeatureFlag.ANDROID_INTERFACE_END_USER_NARROWING_GROUPING)
    private val isEndUserFilterFeatureEnabled = featureFlagDataProvider
        .isUserFeatureEnabled(UserFeatureFlag.ANDROID_INTERFACE_END_USER_NARROWING_FILTER)

    /**
     * flatMapLatest cancels the previous visualization's sort stream when the switcher state
     * changes. When there is no active visualization, it emits a fixed empty sort state, so
     * downstream combines still get a value.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val queryContainerVisualizationElementSortStateFlow = endUserControlViewSwitcherState
        .flatMapLatest { endUserControlViewSwitcherState ->
            endUserControlViewSwitcherState.activeVisualization?.let { visualization ->
                streamQueryContainerSortState(
                    applicationId = applicationId.stringValue,
                    tableId = element.source.tableId.stringValue,
                    pageElement = visualization,
                    savedStateKeys = keys,
                    savedStateHandle = savedStateHandle,
                )
            } ?: flowOf(EndUserControlSortState(emptyList(), emptyList(), null))
        }

    /**
     * Flat sources for the whole container: any change to saved filters, search text, preset
     * filters or sort rebuilds them.
     */
    private val queryContainerSourcesState = combine(
        savedFiltersSpecState,
        searchTermState,
        presetFiltersState,
        queryContainerVisualizationElementSortStateFlow,
    ) { savedFiltersSpec, searchText, presetFilters, sortState ->
        val presetFilterQuerySpecs = presetFilters.values
            .map { it.toQueryFiltersSpec() }
        // All preset filters are included here regardless of level. For example, presets p1 and p2
        // give p1 + p2 + saved + static.
        QueryContainerSources(
            outputId = element.outputs.query,
            querySource = element.source,
            filtersSpec = presetFilterQuerySpecs.sum() + savedFiltersSpec + staticFiltersSpec,
            sortSpecs = sortState.currentSortSpecs,
            searchText = searchText
        )
    }

    /**
     * Per-level sources built from the same four inputs. The result is an empty map when the
     * element has no hierarchy.
     */
    private val queryContainerSourcesByLevelsState = combine(
        savedFiltersSpecState,
        searchTermState,
        presetFiltersState,
        queryContainerVisualizationElementSortStateFlow,
    ) { savedFiltersSpec, searchText, presetFilters, sortState ->
        val presetFilterQuerySpecs = getPresetFilterSpecsByLevel(presetFilters)
        // Saved filters are first split per level, so a level whose table lacks a referenced
        // column gets no saved filter.
        element.hierarchy?.let { queryContainerHierarchy ->
            savedFiltersByLevel(
                hierarchy = queryContainerHierarchy,
                savedFiltersSpec = savedFiltersSpec,
            ).let { savedFilters ->
                buildMap {
                    // Level 1 always has a config with a source, but its output id may still be
                    // null. Presets are looked up by level value, so a level with no preset
                    // filters gets an empty list.
                    getQueryContainerSourceForLevel(
                        query = element.outputs.query1,
                        source = queryContainerHierarchy.configByLevel.level1.source,
                        presetFilterQuerySpecs = presetFilterQuerySpecs[Level.LEVEL_1.level] ?: emptyList(),
                        levelFilters = queryContainerHierarchy.configByLevel.level1.filters,
                        searchTerm = searchText,
                        sortState = sortState,
                        savedFiltersSpec = savedFilters[Level.LEVEL_1]
                    )?.let {
                        // Each level is added only when its output id and source both exist, so
                        // the map may skip any level.
                        this[Level.LEVEL_1] = it
                    }
                    getQueryContainerSourceForLevel(
                        query = element.outputs.query2,
                        source = queryContainerHierarchy.configByLevel.level2?.source,
                        presetFilterQuerySpecs = presetFilterQuerySpecs[Level.LEVEL_2.level] ?: emptyList(),
                        levelFilters = queryContainerHierarchy.configByLevel.level2?.filters,
                        searchTerm = searchText,
                        sortState = sortState,
                        savedFiltersSpec = savedFilters[Level.LEVEL_2]
                    )?.let {
                        this[Level.LEVEL_2] = it
                    }
                    getQueryContainerSourceForLevel(
                        query = element.outputs.query3,
                        source = queryContainerHierarchy.configByLevel.level3?.source,
                        presetFilterQuerySpecs = presetFilterQuerySpecs[Level.LEVEL_3.level] ?: emptyList(),
                        levelFilters = queryContainerHierarchy.configByLevel.level3?.filters,
                        searchTerm = searchText,
                        sortState = sortState,
                        savedFiltersSpec = savedFilters[Level.LEVEL_3]
                    )?.let {
                        this[Level.LEVEL_3] = it
                    }
                }
            }
        } ?: emptyMap()
    }

    /**
     * Emits null when the source table cannot be found. The two flows below derive deletion and
     * the label from it.
     */
    private val queryContainerTableState =
        tableRepository.streamTableOrNull(
            applicationId,
            element.source.tableId,
        )

    private val isTableDeletedState = queryContainerTableState.map { it == null }

    /**
     * Uses the element label, falling back to the table name. If that still yields null, for
     * example when there is no label and the table is gone, it uses an empty string.
     */
    private val labelOrTableNameState = queryContainerTableState.map { table ->
        element.label.useLabelOrFallback {
            table?.name
        } ?: ""
    }

    /**
     * Re-maps preset filters whenever they change or any column of the application changes, so
     * column type details stay current.
     */
    private val presetFiltersFlow = combine(
        presetFiltersState,
        columnRepository.streamAllColumnsById(applicationId),
    ) { presetFilterByFilterId, columnsById ->
        mapPresetFilters(
            presetFilterByFilterId,
            columnsById,
            columnTypeProviderFactory,
            resolveSpecialValueForJsonObject,
        )
    }

    /**
     * A getter, so every read builds a new mapped flow and each of the two combines maps the
     * selection on its own. It reads only fields declared above it, which is why initializers can
     * use it.
     */
    val savedFiltersSpecState: Flow<ApiQueryFiltersSpec?>
        get() = selectedSavedFilterSetIdState.map { savedFilterSetId ->
            getApiQueryFiltersSpecByFilterSetId(elementSavedFilterSets, savedFilterSetId)
        }

    // Checks recursively that every column referenced by the filters is one of the given columns.
    private fun List<ApiQueryFilterSpec>.validateSavedFilterColumnIds(
        validColumnIds: List<ColumnId>,
    ): Boolean {
        // An empty filter set references no columns and passes, so a saved set with no filters
        // reaches every level.
        if (this.isEmpty()) return true
        // Nested sets recurse. A row-ids filter whose witness yields null checks for null, which
        // the list of column ids never holds, so it fails.
        return this.all { apiQueryFilterSpec ->
            when (apiQueryFilterSpec) {
                is ApiQueryNestedFilterSpec -> apiQueryFilterSpec.filterSet.validateSavedFilterColumnIds(validColumnIds)
                is ApiQueryColumnComparisonFilterSpec -> validColumnIds.contains(ColumnId(apiQueryFilterSpec.columnId.stringValue))
                is ApiQueryForeignKeyFilterSpec -> validColumnIds.contains(ColumnId(apiQueryFilterSpec.sourceColumnId.stringValue))
                is ApiQueryRowIdsFilterSpec -> validColumnIds.contains(
                    apiQueryFilterSpec.rowOriginWitness.valueOrNull()?.foreignColumnId
                )
            }
        }
    }

    // Applies the saved filters only to the levels whose table contains all the referenced columns.
    private fun savedFiltersByLevel(
        hierarchy: QueryContainerHierarchy,
        savedFiltersSpec: ApiQueryFiltersSpec?,
    ): Map<Level, ApiQueryFiltersSpec?> {
        // Levels that fail validation or have no table id are left out. Callers read a missing
        // level as null, the same as having no saved filter.
        val results = mutableMapOf<Level, ApiQueryFiltersSpec?>()
        // Levels 2 and 3 are optional, so their table ids may be null and those levels are
        // skipped.
        val level2TableId = hierarchy.configByLevel.level2?.source?.tableId
        val level3TableId = hierarchy.configByLevel.level3?.source?.tableId
        mapOf(
            Level.LEVEL_1 to TableId(hierarchy.configByLevel.level1.source.tableId.stringValue),
            Level.LEVEL_2 to level2TableId,
            Level.LEVEL_3 to level3TableId,
        ).forEach { (key, value) ->
            value?.let {
                // Blank column ids are dropped and the rest are asserted to be ColumnIds. A
                // missing table gives an empty list, which rejects any filter that references a
                // column.
                val columnIds =
                    tableRepository.getTable(
                        applicationId = applicationId,
                        tableId = TableId(it.value),
                    )?.columnIds?.filter { columnId ->
                        columnId.isNotBlank()
                    }?.map { columnId -> columnId.assertModelIdType<ColumnId>() } ?: emptyList()
                // A null saved spec counts as an empty set and passes, so the level is stored with
                // a null value. For example, a filter on column c1 is kept for a level-1 table
                // that has c1 and dropped for a level-2 table that lacks it.
                if ((savedFiltersSpec?.filterSet ?: emptyList()).validateSavedFilterColumnIds(columnIds)) {
                    results[key] = savedFiltersSpec
                }
            }
        }
        return results
    }

    /**
     * Groups presets by level and drops those without one, then converts each to a spec. For
     * example, A and B at level 1 plus C with no level give {1: [A, B]}, so C applies only to the
     * flat sources.
     */
    private fun getPresetFilterSpecsByLevel(presetFilterByFilterId: Map<FilterId, QueryContainerPresetFilters>) =
        presetFilterByFilterId.values.toList().groupBy { it.level }
            .filterNotNullKeys()
            .mapValues { it.value.map { it.toQueryFiltersSpec() } }

    private fun getQueryContainerSourceForLevel(
        query: PageElementOutputId?,
        source: ApiPageElementQuerySource?,
        presetFilterQuerySpecs: List<ApiQueryFiltersSpec>,
        levelFilters: ApiPageElementFilters? = null,
        searchTerm: String?,
        sortState: EndUserControlSortState,
        savedFiltersSpec: ApiQueryFiltersSpec?
    ): QueryContainerSources? {
        // Both the output id and the source are needed to query a level; otherwise the level is
        // left out. Filters are the preset sum, then saved, then the level's own filters.
        if (query != null && source != null) {
            return QueryContainerSources(
                outputId = query,
                querySource = source,
                filtersSpec = presetFilterQuerySpecs.sum() +
                    savedFiltersSpec +
                    levelFilters?.toQueryFiltersSpec(),
                sortSpecs = sortState.currentSortSpecs,
                searchText = searchTerm
            )
        } else {
            return null
        }
    }

    /**
     * Each call returns a new combined flow that subscribes to every field flow above. The sort
     * and preset flows feed more than one input of this combine.
     */
    internal fun build() = combine(
        isTableDeletedState,
        rowUnitState,
        queryContainerSourcesState,
        queryContainerSourcesByLevelsState,
        selectedSavedFilterSetIdState,
        searchOpenedState,
        presetFiltersFlow,
        labelOrTableNameState,
        queryContainerVisualizationElementSortStateFlow,
        endUserControlViewSwitcherState
    ) {
        isTableDeleted,
        rowUnit,
        queryContainerSourcesState,
        queryContainerSourcesByLevel,
        selectedSavedFilterSetIdState,
        searchOpenedState,
        presetFiltersFlow,
        label,
        sortState,
        visualizationSwitcherState
        ->
        QueryContainerState(
            element = element,
            isTableDeleted = isTableDeleted,
            rowUnit = rowUnit,
            queryContainerSources = queryContainerSourcesState,
            queryContainerSourcesByLevels = queryContainerSourcesByLevel,
            selectedSavedFilterSetId = selectedSavedFilterSetIdState,
            searchOpened = searchOpenedState,
            presetFilters = presetFiltersFlow,
            labelOrTableName = label,
            sortState = sortState,
            actionButtons = actionButtons,
            endUserControls = if (visualizationSwitcherState.hasSupportedVisualization) {
                // Controls appear only when the switcher has a supported visualization. Filter and
                // grouping controls also need their feature flag, sort needs only the element
                // setting, and the view switcher needs more than one visualization.
                with(element.endUserControls) {
                    EndUserControlOptions(
                        isFilterEnabled = isEndUserFilterFeatureEnabled && isFilterEnabled,
                        isSortEnabled = isSortEnabled,
                        isGroupLevelsEnabled = isEndUserGroupingFeatureEnabled && isGroupLevelsEnabled,
                        isViewSwitcherEnabled = visualizationSwitcherState.hasMultipleVisualizations
                    )
                }
            } else {
                // Without a supported visualization, every end-user control is turned off whatever
                // the element settings are.
                EndUserControlOptions.Disabled
            },
            viewSwitcherState = visualizationSwitcherState,
        )
    }

    // Resets the saved preset filters when the layout's preset filters no longer match them.
    private fun applyPageLayoutChanges(
        filters: Map<FilterId, QueryContainerPresetFilters>,
        pageLayout: PageLayout,
        element: QueryContainer,
        savedStateHandle: SavedStateHandle,
        queryContainerSavedStateKeys: QueryContainerSavedStateKeys
    ) {
        // The layout is expected to hold this element's id as a QueryContainer node, and its
        // current presets are read from there.
        val qc =
            pageLayout.layoutNodesById[LayoutNodeId.PageElementId(element.id.stringValue)] as QueryContainer
        val presetFilterByFilterId = qc.presetFilters.associateBy { it.id }
        // Only the filter id sets are compared. Presets whose ids match but whose contents differ
        // do not cause a save, while an added or removed id replaces the whole stored map with the
        // layout's presets.
        if (filters.keys != presetFilterByFilterId.keys) {
            presetFilterSavedStateHandle.saveMapState(
                queryContainerSavedStateKeys,
                savedStateHandle,
                presetFilterByFilterId,
            )
        }
    }
}
