package com.telsavik.airtable.interfaces.layout.elements.levels.v1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.LeafLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.model.lib.interfaces.levels.ParentLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.getConfigForLevel
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.model.lib.query.isQueryExecuted
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.query.ApiQueryColumnComparisonFilterSpec
import com.telsavik.http.models.query.ApiQueryFilterSpec
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryForeignKeyFilterSpec
import com.telsavik.http.models.query.ApiQueryNestedFilterSpec
import com.telsavik.http.models.query.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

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
    // Each setter runs in its own effect so a change to one map does not re-push the other or
    // rebuild the config.
    LaunchedEffect(queryContainerSourcesById) {
        setQueryContainerSourcesById(queryContainerSourcesById)
    }
    LaunchedEffect(queryContainerSourcesByLevel) {
        setQueryContainerSourcesByLevel(queryContainerSourcesByLevel)
    }
    // rowIdOutputs is a key, so a change to it alone re-runs setConfig.
    LaunchedEffect(applicationId, pageBundleId, pageId, element, queryContainerSourcesById, rowIdOutputs) {
        setConfig(applicationId, pageBundleId, pageId, element, rowIdOutputs)
    }
}

internal fun Flow<Map<Level, QueryModel>>.awaitQueriesExecuted(): Flow<Map<Level, QueryModel.Loaded>> {
    return this
        .mapNotNull { queries ->
            if (queries.isNotEmpty() && queries.values.all { query -> query.isQueryExecuted }) {
                // The cast relies on isQueryExecuted being true only for Loaded queries; the
                // all-check above is what makes it hold.
                @Suppress("UNCHECKED_CAST")
                queries as Map<Level, QueryModel.Loaded>
            } else {
                null
            }
        }
        .distinctUntilChanged()
}

private fun ApiQueryFiltersSpec.toApiQueryFilterSpec(): ApiQueryFilterSpec = ApiQueryNestedFilterSpec(
    conjunction = conjunction,
    filterSet = filterSet,
)

internal fun getQueryFilters(
    config: LevelsPageElementV1Config,
    level: Level?,
    savedFiltersByLevel: Map<Level, ApiQueryFiltersSpec?>,
    columnsById: Map<ColumnId, Column>,
    shouldHideEmptyParents: Boolean = config.element.levelsConfig.shouldHideEmptyParents,
): ApiQueryFiltersSpec {
    val parentForeignKeyFilters: ApiQueryNestedFilterSpec? = getParentForeignKeyFilter(
        config,
        level,
        savedFiltersByLevel,
        columnsById,
    )
    // Rewrapped with OR so the parent match and the empty-link escape both stay alternatives once
    // merged with the other specs.
    val parentForeignKeyFiltersSpec = parentForeignKeyFilters
        ?.let { filter ->
            ApiQueryFiltersSpec(
                conjunction = ApiConjunction.OR,
                filterSet = filter.filterSet,
            )
        }
    // The child filter is built only when empty parents are hidden; the recursive call from
    // getParentForeignKeyFilter passes false, so parent and child lookups never call each other in
    // a loop.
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
    val childForeignKeyFiltersSpec = childForeignKeyFilters?.let { filter ->
        ApiQueryFiltersSpec(
            conjunction = ApiConjunction.OR,
            filterSet = listOf(filter),
        )
    }

    // Filters are combined in a fixed order: parent link filter, level config filters, saved
    // filters for the level, then the child link filter. Any null piece is skipped by plus.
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
    // The lowest level has no child level, so there is nothing to require a link from.
    val childLevel = level?.getChildLevel() ?: return null
    val levelConfig = config.element.levelsConfig.getConfigForLevel(childLevel)
        ?: return null

    val parentLinkedRecordColumn = levelConfig.parentLinkedRecordColumnId
        ?.let { columnId -> columnsById[columnId] }

    // The leaf level takes its table from the element, and parent levels carry their own table id.
    val tableId = when (levelConfig) {
        is LeafLevelConfig -> config.element.leafTableId
        is ParentLevelConfig -> levelConfig.tableId
        else -> null
    } ?: return null

    // Blank or unparseable ids count as missing, and the filter is then left out instead of
    // sending a bad id.
    val parentTableId = parentLinkedRecordColumn
        ?.typeOptions
        ?.foreignTableId
        ?.takeIf { it.isNotEmpty() }
        ?.let { AirtableModelId.getModelIdForString(it) as? TableId }
    val symmetricColumnId = parentLinkedRecordColumn
        ?.typeOptions
        ?.symmetricColumnId
        ?.takeIf { it.isNotEmpty() }
        ?.let { AirtableModelId.getModelIdForString(it) as? ColumnId }

    if (parentLinkedRecordColumn?.type == ColumnType.FOREIGN_KEY &&
        parentTableId != null &&
        symmetricColumnId != null
    ) {
        // A record is kept only if some child record, which itself passes its own level's filters,
        // links to it through the symmetric column. The recursion moves down one level per call
        // and stops at the leaf.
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
    val levelConfig = config.element.levelsConfig.getConfigForLevel(level)
        ?: return null
    // The top level has no parent config, so it gets no parent filter.
    val parentLevelConfig = config.element.levelsConfig.getConfigForLevel(level?.getParentLevel())
        as? ParentLevelConfig
    val parentLinkedRecordColumnId = levelConfig.parentLinkedRecordColumnId
    val parentTableId = parentLevelConfig?.tableId

    // A missing parent config, link column or table id yields no filter, leaving the level
    // unconstrained by its parent.
    return if (parentLevelConfig != null && parentLinkedRecordColumnId != null && parentTableId != null) {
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
