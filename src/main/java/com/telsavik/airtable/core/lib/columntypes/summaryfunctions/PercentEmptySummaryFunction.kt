/*
 * Reports the share of cells in a column that are empty, as a fraction shown with PERCENT format.
 * It reads only how many values are present against totalCellCount and never looks at the values
 * themselves.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import androidx.annotation.StringRes
import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

object PercentEmptySummaryFunction : SummaryFunction<SummaryInputTypeValue.Default, SummaryOutputTypeValue.Numeric>() {
    override val type = SummaryFunctionType.PERCENT_EMPTY
    override val inputType = SummaryFunctionInputType.DEFAULT
    override val outputType = SummaryFunctionOutputType.NUMERIC
    override val format = SummaryFunctionFormats.PERCENT

    @StringRes
    override fun getMenuDisplayName(columnType: ColumnType?): Int = when (columnType) {
        // Checkbox columns get an "unchecked" label for the same calculation, treating an
        // unchecked box as an empty cell.
        ColumnType.CHECKBOX -> R.string.summary_function_menu_percent_unchecked
        else -> R.string.summary_function_menu_percent_empty
    }

    /**
     * Missing cells over total: 3 values of 8 cells gives (8 - 3) / 8 = 0.625. The count is turned
     * into a Double before dividing, so no rounding occurs; zero total cells with no values gives
     * 0.0 / 0 = NaN.
     */
    override fun aggregate(
        inputValue: SummaryInputTypeValue.Default
    ): SummaryOutputTypeValue.Numeric = SummaryOutputTypeValue.Numeric(
        value = (inputValue.totalCellCount - inputValue.values.size).toDouble() / inputValue.totalCellCount
    )
}
