/*
 * Reports how many distinct values a column holds, relative to all its cells, as a fraction shown
 * with PERCENT format. It takes primitive values so that duplicates can be found by equality.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import androidx.annotation.StringRes
import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

object PercentUniqueSummaryFunction : SummaryFunction<SummaryInputTypeValue.Primitive, SummaryOutputTypeValue.Numeric>() {
    override val type: SummaryFunctionType = SummaryFunctionType.PERCENT_UNIQUE
    override val inputType: SummaryFunctionInputType = SummaryFunctionInputType.PRIMITIVE
    override val outputType: SummaryFunctionOutputType = SummaryFunctionOutputType.NUMERIC
    override val format: SummaryFunctionFormats = SummaryFunctionFormats.PERCENT

    @StringRes
    override fun getMenuDisplayName(columnType: ColumnType?): Int = R.string.summary_function_menu_percent_unique

    /**
     * The empty check returns 0.0 directly, so when no value is present the division never runs,
     * even with a totalCellCount of zero.
     */
    override fun aggregate(inputValue: SummaryInputTypeValue.Primitive): SummaryOutputTypeValue.Numeric = if (inputValue.values.isEmpty()) {
        SummaryOutputTypeValue.Numeric(0.0)
    } else {
        // Distinct values are counted with toSet, which relies on equals, and divided by all cells
        // rather than filled ones: values [a, a, b] in 5 cells gives 2 / 5 = 0.4.
        SummaryOutputTypeValue.Numeric(value = inputValue.values.toSet().size.toDouble() / inputValue.totalCellCount)
    }
}
