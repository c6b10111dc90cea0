/*
 * Pairs a pivot table column with the summary function used on it, as an immutable value.
 */
package com.telsavik.airtable.model.lib.interfaces.pivottable

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

data class PivotTablePageElementSummary(
    val columnId: ColumnId,
    val summaryFunction: SummaryFunctionType,
)
