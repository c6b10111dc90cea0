/*
 * Converts pivot-table page element API models into their app-model counterparts. The dimension
 * converter calls the sort and date-bucket converters for its nested values, and the summary
 * converter hands its summary function to a converter from the parent package. Optional API fields
 * are unwrapped with valueOrNull, so a missing field leaves the matching app property null. Each
 * API enum's UNKNOWN entry is collapsed here: sort type falls back to GROUP, sort order falls back
 * to ASCENDING, and a date bucket becomes null, so callers never need to handle an unknown case.
 */
package com.telsavik.airtable.model.adapter.modeladapters.interfaces

import com.telsavik.airtable.model.adapter.modeladapters.toAppModel as toSummaryFunctionAppModel
import com.telsavik.airtable.model.lib.interfaces.pivottable.PivotTablePageElementDimension
import com.telsavik.airtable.model.lib.interfaces.pivottable.PivotTablePageElementRowPreviewList
import com.telsavik.airtable.model.lib.interfaces.pivottable.PivotTablePageElementSummary
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementDateBuckets
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementDimension
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementDimensionSort
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementDimensionSortOrder
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementDimensionSortType
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementRowPreviewList
import com.telsavik.http.models.interfaces.pivottable.ApiPivotTablePageElementSummary

/**
 * Both grouping-derived flags read the same optional grouping object, so when grouping is absent
 * shouldSplitMultipleValues and bucketDateValuesBy are both null. bucketDateValuesBy is also null
 * when the grouping is present but its bucket is UNKNOWN.
 */
fun ApiPivotTablePageElementDimension.toAppModel(): PivotTablePageElementDimension {
	return PivotTablePageElementDimension(
		columnId = columnId,
		sort = sort.valueOrNull()?.toAppModel(),
		shouldShowTotalValues = shouldShowTotalValues.valueOrNull(),
		shouldShowLabel = shouldShowLabel.valueOrNull(),
		shouldSplitMultipleValues = grouping.valueOrNull()?.shouldSplitMultipleValues?.valueOrNull(),
		bucketDateValuesBy = grouping.valueOrNull()?.bucketDateValuesBy?.valueOrNull()?.toAppModel(),
	)
}

/**
 * The summary function goes through the aliased import toSummaryFunctionAppModel, so the call
 * resolves to the parent package's converter rather than to one of the toAppModel overloads in
 * this file.
 */
fun ApiPivotTablePageElementSummary.toAppModel(): PivotTablePageElementSummary {
	return PivotTablePageElementSummary(
		columnId = columnId,
		summaryFunction = summaryFunction.toSummaryFunctionAppModel(),
	)
}

/**
 * isEnabled and visibleColumnIds are copied as they are. expandedRow is converted only when
 * present and is otherwise null.
 */
fun ApiPivotTablePageElementRowPreviewList.toAppModel(): PivotTablePageElementRowPreviewList {
	return PivotTablePageElementRowPreviewList(
		isEnabled = isEnabled,
		expandedRow = expandedRow.valueOrNull()?.toAppModel(),
		visibleColumnIds = visibleColumnIds,
	)
}

/**
 * Sort type and order are required fields, so each is always mapped and neither can come out null.
 */
fun ApiPivotTablePageElementDimensionSort.toAppModel(): PivotTablePageElementDimension.Sort {
	return PivotTablePageElementDimension.Sort(
		type = type.toAppModel(),
		order = order.toAppModel(),
	)
}

fun ApiPivotTablePageElementDimensionSortType.toAppModel(): PivotTablePageElementDimension.Sort.Type {
	return when (this) {
		ApiPivotTablePageElementDimensionSortType.VALUE -> PivotTablePageElementDimension.Sort.Type.VALUE
		// GROUP and UNKNOWN share a branch, so an unrecognized sort type becomes group sorting.
		ApiPivotTablePageElementDimensionSortType.GROUP,
		ApiPivotTablePageElementDimensionSortType.UNKNOWN -> PivotTablePageElementDimension.Sort.Type.GROUP
	}
}

fun ApiPivotTablePageElementDimensionSortOrder.toAppModel(): PivotTablePageElementDimension.Sort.Order {
	return when (this) {
		ApiPivotTablePageElementDimensionSortOrder.ASCENDING -> PivotTablePageElementDimension.Sort.Order.ASCENDING
		ApiPivotTablePageElementDimensionSortOrder.DESCENDING -> PivotTablePageElementDimension.Sort.Order.DESCENDING
		// An unrecognized order falls back to ASCENDING, the same result as an explicit ASCENDING.
		ApiPivotTablePageElementDimensionSortOrder.UNKNOWN -> PivotTablePageElementDimension.Sort.Order.ASCENDING
	}
}

/**
 * The return type is nullable only so that UNKNOWN can map to null. Every other bucket maps
 * one-to-one by name.
 */
fun ApiPivotTablePageElementDateBuckets.toAppModel(): PivotTablePageElementDimension.DateBuckets? {
	return when (this) {
		ApiPivotTablePageElementDateBuckets.DAY -> PivotTablePageElementDimension.DateBuckets.DAY
		ApiPivotTablePageElementDateBuckets.WEEK -> PivotTablePageElementDimension.DateBuckets.WEEK
		ApiPivotTablePageElementDateBuckets.MONTH -> PivotTablePageElementDimension.DateBuckets.MONTH
		ApiPivotTablePageElementDateBuckets.QUARTER -> PivotTablePageElementDimension.DateBuckets.QUARTER
		ApiPivotTablePageElementDateBuckets.YEAR -> PivotTablePageElementDimension.DateBuckets.YEAR
		ApiPivotTablePageElementDateBuckets.DAY_OF_WEEK -> PivotTablePageElementDimension.DateBuckets.DAY_OF_WEEK
		ApiPivotTablePageElementDateBuckets.MONTH_OF_YEAR -> PivotTablePageElementDimension.DateBuckets.MONTH_OF_YEAR
		ApiPivotTablePageElementDateBuckets.QUARTER_OF_YEAR -> PivotTablePageElementDimension.DateBuckets.QUARTER_OF_YEAR
		ApiPivotTablePageElementDateBuckets.UNKNOWN -> null
	}
}
