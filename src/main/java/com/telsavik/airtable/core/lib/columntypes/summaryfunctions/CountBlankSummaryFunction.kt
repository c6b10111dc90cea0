/*
 * Counts the cells that have no entry in the input's values, by subtracting the size of that list
 * from the total cell count. Checkbox columns get a different menu label.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

// normally "Empty" summary function works on all column types but in the case of checkbox, it shows the number of unchecked
internal object CountBlankSummaryFunction : SummaryFunction<SummaryInputTypeValue.Default, SummaryOutputTypeValue.Numeric>() {
    override val type: SummaryFunctionType = SummaryFunctionType.COUNT_BLANK
    override val inputType: SummaryFunctionInputType = SummaryFunctionInputType.DEFAULT
    override val outputType: SummaryFunctionOutputType = SummaryFunctionOutputType.NUMERIC
    override val format: SummaryFunctionFormats = SummaryFunctionFormats.NONE

    /**
     * A null column type falls to the else branch and gets the generic blank-count label.
     */
    override fun getMenuDisplayName(columnType: ColumnType?): Int = when (columnType) {
        ColumnType.CHECKBOX -> R.string.summary_function_unchecked
        else -> R.string.summary_function_count_blank
    }

    /**
     * With 10 cells and 7 values the result is 3.0. The subtraction is done in Double, so the
     * count comes back as a whole-number Double.
     */
    override fun aggregate(inputValue: SummaryInputTypeValue.Default): SummaryOutputTypeValue.Numeric {
        return SummaryOutputTypeValue.Numeric(inputValue.totalCellCount - inputValue.values.size.toDouble())
    }
}
