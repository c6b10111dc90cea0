/*
 * Picks the earliest of the input's date values and returns it as a date summary, shown in the
 * column's own format.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

internal object EarliestDateSummaryFunction : SummaryFunction<SummaryInputTypeValue.DateValue, SummaryOutputTypeValue.DateValue>() {
    override val type: SummaryFunctionType = SummaryFunctionType.EARLIEST_DATE
    override val inputType: SummaryFunctionInputType = SummaryFunctionInputType.DATE
    override val outputType: SummaryFunctionOutputType = SummaryFunctionOutputType.DATE
    override val format: SummaryFunctionFormats = SummaryFunctionFormats.COLUMN_FORMAT

    override fun getMenuDisplayName(columnType: ColumnType?): Int = R.string.summary_function_menu_earliest_date

    /**
     * minOrNull uses the values' natural ordering. An empty list yields null instead of throwing,
     * and a single value is returned as it is.
     */
    override fun aggregate(inputValue: SummaryInputTypeValue.DateValue): SummaryOutputTypeValue.DateValue? {
        return inputValue.values.minOrNull()?.let(SummaryOutputTypeValue::DateValue)
    }
}
