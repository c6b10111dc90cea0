/*
 * Counts the entries in the input's values and returns that number as a numeric summary with no
 * extra formatting. The menu text changes only for checkbox columns.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

// normally "Count" summary function works on all column types but in the case of checkbox, it shows the number of checked
internal object CountSummaryFunction : SummaryFunction<SummaryInputTypeValue.Default, SummaryOutputTypeValue.Numeric>() {
    override val type: SummaryFunctionType = SummaryFunctionType.COUNT
    override val inputType: SummaryFunctionInputType = SummaryFunctionInputType.DEFAULT
    override val outputType: SummaryFunctionOutputType = SummaryFunctionOutputType.NUMERIC
    override val format: SummaryFunctionFormats = SummaryFunctionFormats.NONE

    /**
     * Any type other than CHECKBOX, null included, gets the generic count label.
     */
    override fun getMenuDisplayName(columnType: ColumnType?): Int {
        return when (columnType) {
            ColumnType.CHECKBOX -> R.string.summary_function_checked
            else -> R.string.summary_function_count
        }
    }

    /**
     * Every entry is counted, duplicates included, so three values give 3.0 and an empty list
     * gives 0.0. This never returns null.
     */
    override fun aggregate(inputValue: SummaryInputTypeValue.Default): SummaryOutputTypeValue.Numeric {
        return SummaryOutputTypeValue.Numeric(inputValue.values.size.toDouble())
    }
}
