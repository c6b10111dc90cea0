/*
 * A singleton summary function that adds up a column's numeric values. It declares numeric input
 * and output and the column format, so callers can pair it with number columns.
 * getSupportedSummaryFunction returns it for SUM.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

object SumSummaryFunction : SummaryFunction<SummaryInputTypeValue.Numeric, SummaryOutputTypeValue.Numeric>() {

    override val type: SummaryFunctionType = SummaryFunctionType.SUM

    override val inputType: SummaryFunctionInputType = SummaryFunctionInputType.NUMERIC

    override val outputType: SummaryFunctionOutputType = SummaryFunctionOutputType.NUMERIC

    override val format: SummaryFunctionFormats = SummaryFunctionFormats.COLUMN_FORMAT

    override fun getMenuDisplayName(columnType: ColumnType?): Int {
        return R.string.summary_function_sum
    }

    override fun aggregate(inputValue: SummaryInputTypeValue.Numeric): SummaryOutputTypeValue.Numeric {
        // Kotlin's sum on an empty list gives 0.0, so a column with no values summarises as 0. For
        // example, [1.5, 2.5] gives 4.0, and a single NaN makes the whole total NaN.
        return SummaryOutputTypeValue.Numeric(inputValue.values.sum())
    }
}
