/*
 * Prepares what a levels page element needs to query and show each of its levels. Query models
 * arrive as a flow keyed by level and are passed on only as complete, executed snapshots. A
 * level's query filter is built from a recursive parent-link restriction, the level's configured
 * filters and any saved filters. Display columns are resolved for every level against the known
 * columns. A composable listener pushes page, element and source inputs into
 * LevelsPageElementViewModel through launched effects, so the view model is refreshed when those
 * inputs change.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels

import com.telsavik.airtable.model.lib.interfaces.levels.Level
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.levels.LevelsConfig
import com.telsavik.airtable.model.lib.interfaces.levels.ParentLevelConfig
import com.telsavik.airtable.model.lib.interfaces.levels.getConfigForLevel
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.query.ApiQueryColumnComparisonFilterSpec
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryForeignKeyFilterSpec
import com.telsavik.http.models.query.ApiQueryNestedFilterSpec
import com.telsavik.http.models.query.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

// Flow operator: emits the map of query models only once it is non-empty and every query has executed,
// skipping consecutive duplicates.
internal fun Flow<Map<Level, QueryModel>>.awaitQueriesExecuted(): Flow<Map<Level, QueryModel.Loaded>> {
	// A map whose queries are not all executed maps to null and is dropped, so downstream sees
	// only complete snapshots.
	return this
		.mapNotNull { queryMap ->
			if (queryMap.isNotEmpty() && queryMap.values.all { it.isQueryExecuted }) {
				// All queries are executed, emit the entire map
				@Suppress("UNCHECKED_CAST")
				queryMap as Map<Level, QueryModel.Loaded>
			} else {
				// An empty map is also dropped, so nothing is emitted before any level has a
				// query.
				null
			}
		}
		.distinctUntilChanged()
}

/**
 * Combines three filter sources for one level; any of them may be null, and the result is null
 * only if all are.
 */
internal fun getQueryFilters(
	config: LevelsPageElementConfig,
	level: Level,
	savedFiltersByLevel: Map<Level, ApiQueryFiltersSpec?>
): ApiQueryFiltersSpec? {
	// For child levels, restrict rows by the parent level's foreign key
	val parentFilter = config.getParentForeignKeyFilter(
		level
	)?.filterSet?.let {
		// The nested parent filter is wrapped with OR, so a row passes if it links to a matching
		// parent or has no parent link.
		ApiQueryFiltersSpec(conjunction = ApiConjunction.OR, filterSet = it)
	}
	// getConfigForLevel gives null for a level without config, so levelFilters is then null and
	// only the parent and saved filters can contribute.
	val levelFilters = config.element.levelsConfig.getConfigForLevel(level)?.filters

	// Order of combination is parent restriction, then the level's configured filters, then the
	// saved filters for that level.
	return parentFilter
		.plus(levelFilters)
		.plus(
			savedFiltersByLevel[level]
		)
}

/**
 * Recursive: each step nests the parent's own filter, so a leaf row is checked through the whole
 * chain of ancestors.
 */
private fun LevelsPageElementConfig.getParentForeignKeyFilter(
	level: Level?
): ApiQueryNestedFilterSpec? {
	// Both configs come from the same levelsConfig: this level's own config supplies the link
	// column, and the parent level's config supplies the table the link points into.
	val levelConfig = element.levelsConfig.getConfigForLevel(level = level) ?: return null
	// Recursion ends when the level has no config, no linked column, or the parent config is not a
	// ParentLevelConfig.
	val parentLevelConfig = element.levelsConfig.getConfigForLevel(level?.getParentLevel()) as? ParentLevelConfig
	// This column is used twice below: as the foreign key column to follow into the parent table,
	// and as the column tested for IS_EMPTY.
	val filterColumnId = levelConfig.parentLinkedRecordColumnId ?: return null
	// The parent level's tableId becomes foreignTableId, the table whose rows the link must point
	// into.
	val tableId = parentLevelConfig?.tableId ?: return null
	return if (parentLevelConfig == null) {
		null
	} else {
		// Worked example with leaf under middle under top: the leaf gets OR(leaf link points into
		// the middle table where [OR(middle link points into the top table, middle link empty)],
		// leaf link empty). The chain stops where a parent has no ParentLevelConfig, which leaves
		// nestedFilter null at that depth.
		ApiQueryNestedFilterSpec(
			conjunction = ApiConjunction.OR,
			filterSet = listOf(
				ApiQueryForeignKeyFilterSpec(
					foreignTableId = tableId,
					relatedTableColumnId = filterColumnId,
					nestedFilter = getParentForeignKeyFilter(level = level?.getParentLevel())
				),
				ApiQueryColumnComparisonFilterSpec(
					columnId = filterColumnId,
					operator = ApiFilterOperator.IS_EMPTY,
					null
				)
			)
		)
	}
}

/**
 * Extracts the ordered display column IDs for all levels,
 * keeping only columns present in [columnsById].
 */
internal fun getOrderedDisplayColumnIdsByLevel(
	config: LevelsPageElementConfig,
	leafTablePrimaryColumnId: ColumnId,
	columnsById: Map<ColumnId, Column>
): Map<Level, List<ColumnId>> {
	// Every level gets an entry, with an empty list when it has no config, so lookups by level
	// never return null.
	return Level.AllLevelsDescending
		.associateWith { level ->
			config.element.levelsConfig.getConfigForLevel(level = level)
				?.getAllOrderedDisplayColumnIds(primaryColumnId = leafTablePrimaryColumnId)
				.orEmpty()
				.filter { columnId: ColumnId -> columnId in columnsById }
		}
}

/**
 * Holds no state of its own; it only forwards its arguments into the view model from coroutines
 * tied to this composition, which are cancelled when it leaves composition.
 */
@Composable
fun LevelsPageElementViewModel.ConfigurationListener(
	applicationId: ApplicationId,
	pageBundleId: PageBundleId,
	pageId: PageId,
	element: PageElement.Levels,
	queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
	rowIdOutputs: Map<PageElementOutputId, RowId?>,
) {
	// Sources are pushed in their own effect so they update even when the config keys do not
	// change.
	LaunchedEffect(queryContainerSourcesById) {
		// Reruns whenever the sources map differs from the previous one by equals, because
		// LaunchedEffect compares its keys that way.
		setQueryContainerSourcesById(queryContainerSourcesById = queryContainerSourcesById)
	}
	// rowIdOutputs is a key, so a change to it alone reruns setConfig.
	LaunchedEffect(applicationId, pageBundleId, pageId, element, queryContainerSourcesById, rowIdOutputs) {
		// The sources map is also a key here, so a change to it reruns setConfig as well as
		// setQueryContainerSourcesById.
		setConfig(
			applicationId = applicationId,
			pageBundleId = pageBundleId,
			pageId = pageId,
			levelsPageElement = element,
			rowIdOutputs = rowIdOutputs
		)
	}
}

/**
 * Only the first prefix column of the leaf level is used; null when there are none.
 */
val LevelsPageElementConfig.prefixColumnId: ColumnId?
	get() = element.levelsConfig.leafLevel.prefixColumnIds
		?.firstOrNull()
