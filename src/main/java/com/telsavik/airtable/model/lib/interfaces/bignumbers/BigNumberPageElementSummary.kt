/*
 * Describes what a big-number element summarizes: a row count, a column summary by function, or an
 * unrecognized kind.
 */
package com.telsavik.airtable.model.lib.interfaces.bignumbers

import com.telsavik.airtable.model.lib.api.SummaryFunctionType

sealed interface BigNumberPageElementSummary {
    data object RowCount: BigNumberPageElementSummary
    data class ColumnSummary(val summaryFunctionKey: SummaryFunctionType): BigNumberPageElementSummary
    data object Unknown: BigNumberPageElementSummary
}
