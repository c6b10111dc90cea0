/*
 * Reports the share of cells in a column that hold a value, as a fraction shown with PERCENT
 * format. When totalCellCount is above zero, it and the percent-empty summary add up to 1 for the
 * same input.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import androidx.annotation.StringRes
import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

object PercentFilledSummaryFunction : SummaryFunction<SummaryInputTypeValue.Default, SummaryOutputTypeValue.Numeric>() {
    override val type = SummaryFunctionType.PERCENT_FILLED
    override val inputType = SummaryFunctionInputType.DEFAULT
    override val outputType = SummaryFunctionOutputType.NUMERIC
    override val format = SummaryFunctionFormats.PERCENT

    @StringRes
    override fun getMenuDisplayName(columnType: ColumnType?): Int = when (columnType) {
        // Checkbox columns get a "checked" label for the same calculation, counting only checked
        // boxes as filled.
        ColumnType.CHECKBOX -> R.string.summary_function_menu_percent_checked
        else -> R.string.summary_function_menu_percent_filled
    }

    /**
     * 3 values of 8 cells gives 3 / 8 = 0.375. Converting to Double first keeps the fraction; zero
     * total cells yields NaN when the list is empty.
     */
    override fun aggregate(
        inputValue: SummaryInputTypeValue.Default
    ): SummaryOutputTypeValue.Numeric = SummaryOutputTypeValue.Numeric(
        value = inputValue.values.size.toDouble() / inputValue.totalCellCount
    )
}
