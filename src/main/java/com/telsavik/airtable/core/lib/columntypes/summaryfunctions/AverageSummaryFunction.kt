/*
 * Averages the numeric values it receives and returns the mean as a numeric summary, shown in the
 * column's own format. The menu label is the same for every column type.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

internal object AverageSummaryFunction : SummaryFunction<SummaryInputTypeValue.Numeric, SummaryOutputTypeValue.Numeric>() {
    override val type: SummaryFunctionType = SummaryFunctionType.AVERAGE
    override val inputType: SummaryFunctionInputType = SummaryFunctionInputType.NUMERIC
    override val outputType: SummaryFunctionOutputType = SummaryFunctionOutputType.NUMERIC
    override val format: SummaryFunctionFormats = SummaryFunctionFormats.COLUMN_FORMAT

    override fun getMenuDisplayName(columnType: ColumnType?): Int = R.string.summary_function_menu_average

    /**
     * Uses Kotlin's average(), so values 2, 4 and 9 give 5.0. An empty list gives NaN rather than
     * null.
     */
    override fun aggregate(inputValue: SummaryInputTypeValue.Numeric): SummaryOutputTypeValue.Numeric {
        return SummaryOutputTypeValue.Numeric(inputValue.values.average())
    }
}
