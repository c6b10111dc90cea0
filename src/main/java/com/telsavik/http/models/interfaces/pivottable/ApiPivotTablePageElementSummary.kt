/*
 * Pairs a column id with the summary function type applied to it, as one serializable pivot table
 * summary.
 */
package com.telsavik.http.models.interfaces.pivottable

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.interfaces.bignumbers.ApiSummaryFunctionType
import kotlinx.serialization.Serializable

@Serializable
data class ApiPivotTablePageElementSummary(
	val columnId: ColumnId,
	val summaryFunction: ApiSummaryFunctionType
)
