/*
 * Computes the spread of a column's numeric values, largest minus smallest, and shows it in the
 * column's own format. It builds the result from the same minOrNull and maxOrNull calls the min
 * and max summaries use.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import androidx.annotation.StringRes
import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

object RangeSummaryFunction : SummaryFunction<SummaryInputTypeValue.Numeric, SummaryOutputTypeValue.Numeric>() {
    override val type = SummaryFunctionType.RANGE
    override val inputType = SummaryFunctionInputType.NUMERIC
    override val outputType = SummaryFunctionOutputType.NUMERIC
    override val format = SummaryFunctionFormats.COLUMN_FORMAT

    @StringRes
    override fun getMenuDisplayName(columnType: ColumnType?): Int = R.string.summary_function_menu_range

    /**
     * The list is scanned twice, once for min and once for max; empty input gives null. [2.0, 9.0,
     * 5.0] gives 9.0 - 2.0 = 7.0, and any NaN makes both ends NaN, so the range is NaN.
     */
    override fun aggregate(
        inputValue: SummaryInputTypeValue.Numeric
    ): SummaryOutputTypeValue.Numeric? = inputValue.values.minOrNull()?.let { min ->
        inputValue.values.maxOrNull()?.let { max ->
            SummaryOutputTypeValue.Numeric(max - min)
        }
    }
}
