/*
 * Converts query-container page element API models into the app model and builds query filter
 * specs from preset filters and saved filter sets. The container conversion first settles the
 * active filter mode. It keeps only the filter list belonging to that mode and empties the other.
 * It then gathers the output query ids and delegates label, description, end-user controls and
 * hierarchy to their own converters. The filter-spec builders join filter objects with AND and
 * skip presets that have no filter object. FilterOperator and ApiFilterOperator are mapped to each
 * other through their shared value.
 */
package com.telsavik.airtable.model.adapter.modeladapters.interfaces

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.adapter.modeladapters.toRichTextDocument
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.querycontainers.QueryContainerEndUserControls
import com.telsavik.airtable.model.lib.interfaces.querycontainers.QueryContainerOutputs
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.valueOrDefault
import com.telsavik.http.models.common.valueOrEmpty
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.toQueryFilterSpec
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.toQueryFiltersSpec
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerActiveFilterMode
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerEndUserControls
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerPresetFilter
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerSavedFilterSets
import com.telsavik.http.models.query.ApiQueryFiltersSpec

/**
 * Suppose activeFilterType is absent, presetFilters has 2 entries and savedFilterSets has 1. The
 * mode resolves to PRESETS, so both presets are kept and the saved sets become an empty list. If
 * the mode resolves to UNKNOWN, both lists are emptied.
 */
fun ApiPageElement.QueryContainer.toAppModel(exceptionLogger: ExceptionLogger): PageElement.QueryContainer {
	val activeFilterMode = resolveQueryContainerActiveMode(this, activeFilterType)
	val activePresetFilters = if (activeFilterMode == ApiQueryContainerActiveFilterMode.PRESETS) {
		presetFilters.valueOrEmpty()
	} else {
		emptyList()
	}
	val activeSavedFilterSets = if (activeFilterMode == ApiQueryContainerActiveFilterMode.SAVED_SETS) {
		savedFilterSets.valueOrEmpty()
	} else {
		emptyList()
	}
	// The primary query id is required. Queries 1 to 3 are optional, and each id is null when its
	// query is absent.
	val queryContainerOutputs = QueryContainerOutputs(
		outputs.query.id,
		outputs.query1.valueOrNull()?.id,
		outputs.query2.valueOrNull()?.id,
		outputs.query3.valueOrNull()?.id,
	)
	// The arguments are positional and must stay in the constructor's order. When endUserControls
	// is absent, a default QueryContainerEndUserControls() is used rather than null.
	return PageElement.QueryContainer(
		id,
		source,
		viewCanvasAreas.map { it.canvasAreaId },
		queryContainerOutputs,
		staticFilters,
		activePresetFilters.toAppModel(),
		activeSavedFilterSets,
		label.valueOrNull()?.toAppModel(),
		description.valueOrNull()?.toRichTextDocument(exceptionLogger),
		descriptionDisplayType.valueOrNull(),
		endUserControls.valueOrNull()?.toAppModel() ?: QueryContainerEndUserControls(),
		hierarchy.valueOrNull()?.toAppModel(),
	)
}

// When no mode is set, infer it from whichever filter list is populated.
private fun resolveQueryContainerActiveMode(
	queryContainer: ApiPageElement.QueryContainer,
	activeFilterModeOptional: ApiOptional<ApiQueryContainerActiveFilterMode>,
): ApiQueryContainerActiveFilterMode {
	// An explicit mode other than UNKNOWN is returned unchanged, even if its own filter list is
	// empty.
	val activeFilterMode = activeFilterModeOptional.valueOrDefault(ApiQueryContainerActiveFilterMode.UNKNOWN)
	if (activeFilterMode != ApiQueryContainerActiveFilterMode.UNKNOWN) {
		return activeFilterMode
	}
	// Presets are checked before saved sets, so when both lists are non-empty the mode is PRESETS.
	// When neither list has entries the result stays UNKNOWN.
	if (queryContainer.presetFilters.valueOrEmpty().isNotEmpty()) {
		return ApiQueryContainerActiveFilterMode.PRESETS
	}
	if (queryContainer.savedFilterSets.valueOrEmpty().isNotEmpty()) {
		return ApiQueryContainerActiveFilterMode.SAVED_SETS
	}
	return ApiQueryContainerActiveFilterMode.UNKNOWN
}

fun List<ApiQueryContainerPresetFilter>.toAppModel(): List<PageElement.QueryContainer.QueryContainerPresetFilters> {
	return map { it.toAppModel() }
}

fun ApiQueryContainerPresetFilter.toAppModel(): PageElement.QueryContainer.QueryContainerPresetFilters {
	return PageElement.QueryContainer.QueryContainerPresetFilters(
		id = id,
		columnId = columnId,
		name = name,
		filterObj = filterObj.valueOrNull(),
		operator = operator.valueOrNull(),
		value = value.valueOrNull(),
		level = level.valueOrNull(),
	)
}

fun FilterOperator.toApiModel(): ApiFilterOperator {
	return ApiFilterOperator.get(value)
}

fun ApiFilterOperator.toAppModel(): FilterOperator {
	// The !! throws a NullPointerException whenever FilterOperator.get returns null for this
	// value.
	return FilterOperator.get(value)!!
}

/**
 * A single preset yields a spec with one filter, or with an empty filter set when filterObj is
 * null.
 */
fun PageElement.QueryContainer.QueryContainerPresetFilters.toQueryFiltersSpec(): ApiQueryFiltersSpec {
	return ApiQueryFiltersSpec(
		conjunction = ApiConjunction.AND,
		filterSet = filterObj?.let { filterObj ->
			listOf(filterObj.toQueryFilterSpec())
		} ?: emptyList()
	)
}

/**
 * For example, 3 presets where one lacks a filter object yield an AND spec with 2 filters. An
 * empty list yields an AND spec with no filters.
 */
fun List<ApiQueryContainerPresetFilter>.toQueryFiltersSpec(): ApiQueryFiltersSpec {
	return ApiQueryFiltersSpec(
		conjunction = ApiConjunction.AND,
		filterSet = mapNotNull { it.filterObj.valueOrNull()?.toQueryFilterSpec() },
	)
}

/**
 * Returns null for the all-rows set, for a null receiver, and for a filtered set whose filters are
 * null. Only a filtered set with filters produces a spec.
 */
fun ApiQueryContainerSavedFilterSets?.toQueryFiltersSpec(): ApiQueryFiltersSpec? {
	return when (this) {
		is ApiQueryContainerSavedFilterSets.AllRowsSavedFilterSet -> null
		is ApiQueryContainerSavedFilterSets.FilteredSavedFilterSet -> {
			filters?.toQueryFiltersSpec()
		}
		null -> null
	}
}

/**
 * Each control defaults to enabled when its flag is absent from the response.
 */
fun ApiQueryContainerEndUserControls.toAppModel(): QueryContainerEndUserControls {
	return QueryContainerEndUserControls(
		isFilterEnabled.valueOrDefault(true),
		isSortEnabled.valueOrDefault(true),
		isSearchEnabled.valueOrDefault(true),
		isGroupLevelsEnabled.valueOrDefault(true),
	)
}

fun ApiPageElement.ApiQueryContainerHierarchy.toAppModel(): PageElement.QueryContainer.QueryContainerHierarchy {
	// When absent, sourceLevel defaults to 0 and shouldHideEmptyParents defaults to false.
	val sourceLevelValue = this.sourceLevel.valueOrDefault(0)
	val shouldHideEmptyParentsValue = this.shouldHideEmptyParents.valueOrDefault(false)
	return PageElement.QueryContainer.QueryContainerHierarchy(
		configByLevel.toAppModel(),
		sourceLevelValue,
		shouldHideEmptyParentsValue,
	)
}

/**
 * source is passed through as it is, and filters are null when absent.
 */
fun ApiPageElement.ApiHierarchyLevel.toAppModel(): PageElement.QueryContainer.HierarchyLevel {
	return PageElement.QueryContainer.HierarchyLevel(
		source,
		filters.valueOrNull(),
	)
}

/**
 * Level 1 is required. Levels 2 and 3 are converted only when present and are otherwise null.
 */
fun ApiPageElement.ApiConfigByLevel.toAppModel(): PageElement.QueryContainer.ConfigByLevel {
	return PageElement.QueryContainer.ConfigByLevel(
		level1.toAppModel(),
		level2.valueOrNull()?.toAppModel(),
		level3.valueOrNull()?.toAppModel(),
	)
}
