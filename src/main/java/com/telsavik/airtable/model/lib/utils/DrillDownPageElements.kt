/*
 * Collects the ids of the columns that a drill-down page element reads, so that a query can fetch
 * them. A big number gives its single column. A chart hands off to its definition, which gathers
 * axis, group, slice and aggregation columns for each chart kind, skips absent ones and removes
 * repeats.
 */
package com.telsavik.airtable.model.lib.utils

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.charts.ApiChartPageElementAggregation
import com.telsavik.http.models.interfaces.charts.ApiChartPageElementDefinition

/**
 * A big number with no column set yields an empty list.
 */
val PageElement.DrillDownPageElement.columnIdsForQuery: List<ColumnId>
	get() {
		return when (this) {
			is PageElement.BigNumber -> listOfNotNull(columnId)
			is PageElement.Chart -> definition.columnIdsForQuery
		}
	}

val ApiChartPageElementDefinition.columnIdsForQuery: List<ColumnId>
	get() {
		// listOfNotNull drops absent optionals and aggregations that have no column. distinct then
		// removes repeats, so a bar whose x axis and primary series use the same column lists that
		// column once. Unknown chart kinds request nothing.
		return when (this) {
			is ApiChartPageElementDefinition.Bar -> listOfNotNull(
				xAxisColumnId,
				yAxisGroupColumnId.valueOrNull(),
				yAxis.valueOrNull()?.columnIdOrNull,
				yAxisSecondary.valueOrNull()?.aggregation?.columnIdOrNull,
			) + getColumnIds(yAxisSeriesPrimary)
			is ApiChartPageElementDefinition.Donut -> listOfNotNull(
				sliceColumnId,
				sliceArcLength.columnIdOrNull,
			)
			is ApiChartPageElementDefinition.Line -> listOfNotNull(
				xAxisColumnId,
				yAxisGroupColumnId.valueOrNull(),
				yAxis.valueOrNull()?.columnIdOrNull,
				yAxisSecondary.valueOrNull()?.aggregation?.columnIdOrNull,
			) + getColumnIds(yAxisSeriesPrimary)
			is ApiChartPageElementDefinition.Pie -> listOfNotNull(
				sliceColumnId,
				sliceArcLength.columnIdOrNull,
			)
			is ApiChartPageElementDefinition.Scatter -> listOfNotNull(
				xAxisColumnId,
				yAxis.valueOrNull()?.columnIdOrNull,
				yAxisSecondary.valueOrNull()?.aggregation?.columnIdOrNull,
			) + getColumnIds(yAxisSeriesPrimary)
			is ApiChartPageElementDefinition.Unknown -> listOf()
		}.distinct()
	}

private fun getColumnIds(aggregations: ApiOptional<List<ApiChartPageElementAggregation>>): List<ColumnId> {
	// An absent series list adds no columns, and entries without a column are skipped.
	val aggregations = aggregations.valueOrNull() ?: return emptyList()
	return aggregations.mapNotNull { it.columnIdOrNull }
}
