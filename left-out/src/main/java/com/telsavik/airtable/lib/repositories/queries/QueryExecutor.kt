package com.telsavik.airtable.lib.repositories.queries

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.query.ApiQueryColumnComparisonFilterSpec
import com.telsavik.http.models.query.ApiQueryFilterSpec
import com.telsavik.http.models.query.ApiQueryFiltersSpec
import com.telsavik.http.models.query.ApiQueryForeignKeyFilterSpec
import com.telsavik.http.models.query.ApiQueryNestedFilterSpec
import com.telsavik.http.models.query.ApiQueryRowIdsFilterSpec
import com.telsavik.http.models.query.ApiQuerySpec

/**
 * Returns a copy of this [ApiQuerySpec] with any references to deleted columns removed.
 *
 * Columns are considered "deleted" if their ID is not present in [validColumnIds].
 * This function recursively removes deleted columns from:
 * - [ApiQuerySpec.columnIds]
 * - [ApiQuerySpec.filters]
 * - [ApiQuerySpec.sorts]
 */
internal fun ApiQuerySpec.removeDeletedColumns(
	validColumnIds: Set<ColumnId>,
): ApiQuerySpec = copy(
	columnIds = columnIds.intersect(validColumnIds),
	filters = filters?.let { removeDeletedColumns(it, validColumnIds) },
	sorts = sorts?.filter { validColumnIds.contains(it.columnId) },
)

/**
 * Filters that fail validation are dropped rather than kept, so a spec whose filters all reference
 * deleted columns ends up with an empty filterSet, not null.
 */
private fun removeDeletedColumns(
	filtersSpec: ApiQueryFiltersSpec,
	validColumnIds: Set<ColumnId>,
): ApiQueryFiltersSpec = filtersSpec.copy(
	filterSet = filtersSpec.filterSet.mapNotNull { filter ->
		validateOrNull(filter, validColumnIds)
	},
)

/**
 * Returns null if [filter] references a deleted column, or is a nested filter left empty
 * once its deleted columns are removed.
 */
private fun validateOrNull(
	filter: ApiQueryFilterSpec,
	validColumnIds: Set<ColumnId>,
): ApiQueryFilterSpec? = when (filter) {
	is ApiQueryColumnComparisonFilterSpec ->
		filter.takeIf { validColumnIds.contains(it.columnId) }
	is ApiQueryForeignKeyFilterSpec ->
		filter.takeIf { validColumnIds.contains(it.sourceColumnId) }
	is ApiQueryNestedFilterSpec ->
		removeDeletedColumns(filter, validColumnIds)
			.takeIf { it.filterSet.isNotEmpty() }
	is ApiQueryRowIdsFilterSpec -> filter
}

/**
 * Mirrors the top-level filters overload for nested specs, recursing through validateOrNull so
 * nesting at any depth is pruned.
 */
private fun removeDeletedColumns(
	nestedSpec: ApiQueryNestedFilterSpec,
	validColumnIds: Set<ColumnId>,
): ApiQueryNestedFilterSpec = nestedSpec.copy(
	filterSet = nestedSpec.filterSet.mapNotNull { filter ->
		validateOrNull(filter, validColumnIds)
	},
)
