/*
 * Summarizes a date column by its latest value and shows the result in the column's own format.
 * Callers read the constant type, input, output and format properties to match the function to a
 * column, then call aggregate with that column's dates.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import androidx.annotation.StringRes
import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

object LatestDateSummaryFunction : SummaryFunction<SummaryInputTypeValue.DateValue, SummaryOutputTypeValue.DateValue>() {
    override val type = SummaryFunctionType.LATEST_DATE
    override val inputType = SummaryFunctionInputType.DATE
    override val outputType: SummaryFunctionOutputType = SummaryFunctionOutputType.DATE
    override val format: SummaryFunctionFormats = SummaryFunctionFormats.COLUMN_FORMAT

    @StringRes
    override fun getMenuDisplayName(columnType: ColumnType?): Int = R.string.summary_function_menu_latest_date

    /**
     * maxOrNull uses the natural ordering of the date values, so the greatest one wins. An empty
     * list yields null instead of a DateValue.
     */
    override fun aggregate(
        inputValue: SummaryInputTypeValue.DateValue
    ): SummaryOutputTypeValue.DateValue? = inputValue.values.maxOrNull()?.let { SummaryOutputTypeValue.DateValue(it) }
}
