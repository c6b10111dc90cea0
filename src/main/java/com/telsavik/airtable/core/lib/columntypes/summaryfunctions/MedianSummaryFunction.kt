/*
 * Computes the median of a column's numeric values and shows it in the column's format. Unlike
 * max, min and range, it always returns a value: it checks for empty input, then for NaN, and only
 * then sorts.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import androidx.annotation.StringRes
import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

object MedianSummaryFunction : SummaryFunction<SummaryInputTypeValue.Numeric, SummaryOutputTypeValue.Numeric>() {
    override val type = SummaryFunctionType.MEDIAN
    override val inputType = SummaryFunctionInputType.NUMERIC
    override val outputType = SummaryFunctionOutputType.NUMERIC
    override val format: SummaryFunctionFormats = SummaryFunctionFormats.COLUMN_FORMAT

    @StringRes
    override fun getMenuDisplayName(columnType: ColumnType?): Int = R.string.summary_function_menu_median

    override fun aggregate(
        inputValue: SummaryInputTypeValue.Numeric
    ): SummaryOutputTypeValue.Numeric = when {
        // Empty input yields 0.0 rather than null, so callers always get a number from this
        // function.
        inputValue.values.isEmpty() -> SummaryOutputTypeValue.Numeric(0.0)
        // Checking for NaN before sorting means one NaN cell makes the whole result NaN, and the
        // sorted list below holds only ordinary numbers and infinities.
        inputValue.values.any { it.isNaN() } -> SummaryOutputTypeValue.Numeric(Double.NaN)
        else -> SummaryOutputTypeValue.Numeric(
            inputValue.values.sorted().let { list ->
                if (list.size % 2 == 0) {
                    (list[list.size / 2 - 1] + list[list.size / 2]) / 2.0
                } else {
                    list[list.size / 2]
                }
            }
        )
    }
}
