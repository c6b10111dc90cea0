/*
 * Finds the largest numeric value in a column and shows it in the column's own format. The object
 * holds no state, so one instance serves every column.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import androidx.annotation.StringRes
import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

object MaxSummaryFunction : SummaryFunction<SummaryInputTypeValue.Numeric, SummaryOutputTypeValue.Numeric>() {
    override val type = SummaryFunctionType.MAX
    override val inputType = SummaryFunctionInputType.NUMERIC
    override val outputType = SummaryFunctionOutputType.NUMERIC
    override val format = SummaryFunctionFormats.COLUMN_FORMAT

    @StringRes
    override fun getMenuDisplayName(columnType: ColumnType?): Int = R.string.summary_function_max

    /**
     * Empty input gives null rather than 0. Kotlin's maxOrNull on doubles returns NaN if any value
     * is NaN, so one NaN cell makes the result NaN; [2.0, 7.5, 3.0] gives 7.5.
     */
    override fun aggregate(
        inputValue: SummaryInputTypeValue.Numeric
    ): SummaryOutputTypeValue.Numeric? = inputValue.values.maxOrNull()?.let { SummaryOutputTypeValue.Numeric(it) }
}
