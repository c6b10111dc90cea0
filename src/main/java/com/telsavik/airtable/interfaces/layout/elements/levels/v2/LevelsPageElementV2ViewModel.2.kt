package com.telsavik.airtable.interfaces.layout.elements.levels.v2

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

/**
 * Emits the queries by level only once the map is non-empty and every query in it has executed, skipping repeated
 * values.
 */
@Suppress("UNCHECKED_CAST")
internal fun Flow<Map<Level, QueryModel>>.awaitQueriesExecuted(): Flow<Map<Level, QueryModel.Loaded>> {
  // The unchecked cast relies on isQueryExecuted holding only for loaded queries; an empty map
  // emits nothing, so downstream never sees an empty result.
  return mapNotNull { queriesByLevel ->
    if (queriesByLevel.isNotEmpty() && queriesByLevel.values.all(QueryModel::isQueryExecuted)) {
      queriesByLevel as Map<Level, QueryModel.Loaded>
    } else {
      null
    }
  }.distinctUntilChanged()
}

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
  // Each setter is keyed only on its own input, so a change to one map does not re-run the others.
  LaunchedEffect(queryContainerSourcesById) {
    setQueryContainerSourcesById(queryContainerSourcesById)
  }

  LaunchedEffect(queryContainerSourcesByLevel) {
    setQueryContainerSourcesByLevel(queryContainerSourcesByLevel)
  }

  // rowIdOutputs is a key, so a change to it alone calls setConfig again.
  LaunchedEffect(applicationId, pageBundleId, pageId, element, queryContainerSourcesById, rowIdOutputs) {
    setConfig(applicationId, pageBundleId, pageId, element, rowIdOutputs)
  }
}

internal fun getQueryFilters(
  config: LevelsPageElementV2Config,
  level: Level?,
  savedFiltersByLevel: Map<Level, ApiQueryFiltersSpec>,
  columnsById: Map<ColumnId, Column>,
  shouldHideEmptyParents: Boolean = config.element.levelsConfig.shouldHideEmptyParents,
): ApiQueryFiltersSpec {
  // Wrapped as its own OR group so the "linked to a visible parent OR parent link empty" choice
  // stays together when added to the other filters.
  val parentForeignKeyFilter = getParentForeignKeyFilter(
    config = config,
    level = level,
    savedFiltersByLevel = savedFiltersByLevel,
    columnsById = columnsById,
  )?.let { ApiQueryFiltersSpec(conjunction = ApiConjunction.OR, filterSet = it.filterSet) }
  // When empty parents are hidden, a row must have at least one child that itself passes the child
  // level's full filters, applied recursively down to the leaf.
  val childForeignKeyFilter = if (shouldHideEmptyParents) getChildForeignKeyFilter(
    config = config,
    level = level,
    savedFiltersByLevel = savedFiltersByLevel,
    columnsById = columnsById,
    shouldHideEmptyParents = shouldHideEmptyParents,
  )?.let { ApiQueryFiltersSpec(conjunction = ApiConjunction.OR, filterSet = listOf(it)) } else null
  val levelFilters = config.element.levelsConfig.getConfigForLevel(level)?.filters
  // Each operand may be null and the level's own filters are combined with the parent link filter,
  // saved filters and child existence filter; for a top level the parent filter is null and only
  // the rest apply.
  return parentForeignKeyFilter + levelFilters + savedFiltersByLevel[level] + childForeignKeyFilter
}

private fun ApiQueryFiltersSpec.toApiQueryFilterSpec(): ApiQueryFilterSpec {
  return ApiQueryNestedFilterSpec(conjunction, filterSet)
}

private fun getChildForeignKeyFilter(
  config: LevelsPageElementV2Config,
  level: Level?,
  savedFiltersByLevel: Map<Level, ApiQueryFiltersSpec>,
  columnsById: Map<ColumnId, Column>,
  shouldHideEmptyParents: Boolean,
): ApiQueryForeignKeyFilterSpec? {
  // A null level has no children to require, so no child filter is added.
  if (level == null) {
    return null
  }
  val childLevel = level.getChildLevel() ?: return null

  val childLevelConfig = config.element.levelsConfig.getConfigForLevel(childLevel) ?: return null
  val childForeignKeyColumnId = childLevelConfig.parentLinkedRecordColumnId
  val childForeignKeyColumn = columnsById[childForeignKeyColumnId]
  val childTableId = when (childLevelConfig) {
    is LeafLevelConfig -> config.element.leafTableId
    is ParentLevelConfig -> childLevelConfig.tableId
    else -> null
  } ?: return null
  // Both the linked table and the symmetric column must parse as model ids of the expected kind; a
  // blank or unparseable id drops the child filter entirely instead of building a partial one.
  val childTableIdModelId = childForeignKeyColumn?.typeOptions?.foreignTableId
    .takeIf { !it.isNullOrEmpty() }
    ?.let { AirtableModelId.getModelIdForString(it) } as? TableId?
  val matchingChildForeignKey = childForeignKeyColumn?.typeOptions?.symmetricColumnId
    .takeIf { !it.isNullOrEmpty() }
    ?.let { AirtableModelId.getModelIdForString(it) } as? ColumnId?
  if (childForeignKeyColumn?.type != ColumnType.FOREIGN_KEY || childTableIdModelId == null || matchingChildForeignKey == null) {
    return null
  }

  // Matches rows of this level that are referenced through the child table's symmetric column by
  // at least one child row passing the child level's filters.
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
  val levelConfig = config.element.levelsConfig.getConfigForLevel(level) ?: return null
  // Only a parent config carries a table id, so any other kind of config at the parent level
  // counts as no parent.
  val parentLevelConfig = config.element.levelsConfig.getConfigForLevel(level?.getParentLevel())
    .takeIf { it is ParentLevelConfig } as? ParentLevelConfig?
  val foreignKeyColumnId = levelConfig.parentLinkedRecordColumnId
  val parentForeignKeyTableId = parentLevelConfig?.tableId

  if (parentLevelConfig == null || foreignKeyColumnId == null || parentForeignKeyTableId == null) {
    // Either this level has no parents, or our data is not ready yet
    return null
  }

  // The parent level's filters are rebuilt with empty-parent hiding turned off, so a parent's
  // child check never recurses back into the level being filtered.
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

internal fun getOrderedDisplayColumnIdsByLevel(
  config: LevelsPageElementV2Config,
  leafTablePrimaryColumnId: ColumnId,
  columnsById: Map<ColumnId, Column>,
): Map<Level, List<ColumnId>> {
  // Every level gets an entry, empty when the level has no config, and ids with no known column
  // are dropped while their order is kept.
  return Level.AllLevelsDescending.associateWith {
    val columnIds = config.element.levelsConfig
      .getConfigForLevel(it)
      ?.getAllOrderedDisplayColumnIds(leafTablePrimaryColumnId)
      ?: emptyList()
    columnIds.filter(columnsById::containsKey)
  }
}
