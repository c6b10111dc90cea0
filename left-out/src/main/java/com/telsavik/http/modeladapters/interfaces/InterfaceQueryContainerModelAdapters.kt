/*
 * Converts query-container page elements and their filter settings from the HTTP API models into
 * app models, and builds AND-joined filter specs from preset filters and saved filter sets. The
 * container conversion first settles which filter mode is active, then keeps only the list for
 * that mode. It fills in defaults where the API leaves a field out. It also maps filter operators
 * both ways by their shared value, and turns end-user control flags into app settings.
 */
package com.telsavik.http.modeladapters.interfaces

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.querycontainers.QueryContainerEndUserControls
import com.telsavik.http.modeladapters.toRichTextDocument
import com.telsavik.http.models.ApiConjunction
import com.telsavik.http.models.ApiFilterOperator
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.valueOrDefault
import com.telsavik.http.models.common.valueOrEmptyNullable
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
 * Presets whose filterObj is absent are dropped rather than failing. For example, three presets
 * with one missing filterObj give a spec with two AND-joined filters.
 */
fun List<ApiQueryContainerPresetFilter>.toQueryFiltersSpec(): ApiQueryFiltersSpec {
	return ApiQueryFiltersSpec(
		conjunction = ApiConjunction.AND,
		filters = this.mapNotNull { it.filterObj.valueOrNull()?.toQueryFilterSpec() },
	)
}

/**
 * Extracts the filters of this saved filter set.
 *
 * For AllRowsSavedFilterSet: no filters (show all rows), returns null.
 *
 * For FilteredSavedFilterSet: converts its filters, if any. For null: returns null.
 */
fun ApiQueryContainerSavedFilterSets?.toQueryFiltersSpec(): ApiQueryFiltersSpec? {
	return when (this) {
		is ApiQueryContainerSavedFilterSets.AllRowsSavedFilterSet -> null
		is ApiQueryContainerSavedFilterSets.FilteredSavedFilterSet ->
			filters?.toQueryFiltersSpec()
		null -> null
	}
}

fun ApiPageElement.QueryContainer.toAppModel(
	exceptionLogger: ExceptionLogger,
): PageElement.QueryContainer {
	// The mode is resolved before either list is read, so at most one of presetFilters and
	// savedFilterSets comes out non-empty.
	val activeFilterMode = resolveQueryContainerActiveMode(this, activeFilterType)
	val presetFilters =
		if (activeFilterMode == ApiQueryContainerActiveFilterMode.PRESETS) {
			// Inside its own initializer the local val is not yet in scope, so this reads the
			// receiver's presetFilters property.
			presetFilters.valueOrEmptyNullable().toAppModel()
		} else {
			emptyList()
		}
	val savedFilterSets =
		if (activeFilterMode == ApiQueryContainerActiveFilterMode.SAVED_SETS) {
			savedFilterSets.valueOrEmptyNullable()
		} else {
			emptyList()
		}

	return PageElement.QueryContainer(
		elemId = this.id,
		querySource = this.source,
		viewCanvasAreaIds = this.viewCanvasAreas.map {
			LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId(it.canvasAreaId)
		},
		queryResultElemId = this.outputs.query.id,
		elemFilters = this.staticFilters,
		presetFilters = presetFilters,
		savedFilterSets = savedFilterSets,
		label = this.label.valueOrNull()?.toAppModel(),
		description = this.description.valueOrNull()?.toRichTextDocument(exceptionLogger),
		endUserControls =
			this.endUserControls.valueOrNull()?.toAppModel() ?: QueryContainerEndUserControls(),
	)
}

/**
 * When the active filter type is unknown, infers it from which filter list is non-empty.
 */
private fun resolveQueryContainerActiveMode(
	queryContainer: ApiPageElement.QueryContainer,
	activeFilterModeOptional: ApiOptional<out ApiQueryContainerActiveFilterMode>,
): ApiQueryContainerActiveFilterMode {
	// An absent optional is treated the same as an explicit UNKNOWN, so both fall through to
	// inference.
	val activeFilterMode = activeFilterModeOptional.valueOrDefault(ApiQueryContainerActiveFilterMode.UNKNOWN)
	if (activeFilterMode != ApiQueryContainerActiveFilterMode.UNKNOWN) {
		return activeFilterMode
	}

	// Presets are checked first, so when both lists are non-empty the mode is PRESETS and
	// toAppModel discards the saved sets. When both are empty the result stays UNKNOWN, and
	// toAppModel keeps neither list.
	return when {
		queryContainer.presetFilters.valueOrEmptyNullable().isNotEmpty() -> {
			ApiQueryContainerActiveFilterMode.PRESETS
		}

		queryContainer.savedFilterSets.valueOrEmptyNullable().isNotEmpty() -> {
			ApiQueryContainerActiveFilterMode.SAVED_SETS
		}

		else -> ApiQueryContainerActiveFilterMode.UNKNOWN
	}
}

fun List<ApiQueryContainerPresetFilter>.toAppModel(): List<PageElement.QueryContainerPresetFilters> {
	return map {
		it.toAppModel()
	}
}

fun ApiQueryContainerPresetFilter.toAppModel(): PageElement.QueryContainerPresetFilters {
	return PageElement.QueryContainerPresetFilters(
		id = this.id,
		sectionName = this.name,
		columnId = this.columnId,
		filterObj = this.filterObj.valueOrNull(),
		operator = this.operator.valueOrNull(),
		value = this.value.valueOrNull(),
	)
}

/**
 * Both directions look the operator up by its value through get, so a round trip keeps the same
 * value.
 */
fun FilterOperator.toApiModel(): ApiFilterOperator {
	return ApiFilterOperator.get(this.value)
}

fun ApiFilterOperator.toAppModel(): FilterOperator {
	return FilterOperator.get(this.value)
}

/**
 * Yields a spec with zero filters when filterObj is null, or exactly one filter otherwise.
 */
fun PageElement.QueryContainerPresetFilters.toQueryFiltersSpec(): ApiQueryFiltersSpec {
	return ApiQueryFiltersSpec(
		conjunction = ApiConjunction.AND,
		filters = listOfNotNull(this.filterObj).map { it.toQueryFilterSpec() },
	)
}

/**
 * Each flag left out by the API defaults to true, so every control is enabled unless explicitly
 * turned off.
 */
fun ApiQueryContainerEndUserControls.toAppModel(): QueryContainerEndUserControls {
	return QueryContainerEndUserControls(
		isFilterEnabled = isFilterEnabled.valueOrDefault(true),
		isSortEnabled = isSortEnabled.valueOrDefault(true),
		isSearchEnabled = isSearchEnabled.valueOrDefault(true),
		isGroupLevelsEnabled = isGroupLevelsEnabled.valueOrDefault(true),
	)
}
