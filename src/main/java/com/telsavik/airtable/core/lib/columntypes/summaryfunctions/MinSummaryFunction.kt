/*
 * Finds the smallest numeric value in a column and shows it in the column's own format. It mirrors
 * the max summary, differing only in the minOrNull call and its type and label.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import androidx.annotation.StringRes
import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

object MinSummaryFunction : SummaryFunction<SummaryInputTypeValue.Numeric, SummaryOutputTypeValue.Numeric>() {
    override val type = SummaryFunctionType.MIN
    override val inputType = SummaryFunctionInputType.NUMERIC
    override val outputType = SummaryFunctionOutputType.NUMERIC
    override val format = SummaryFunctionFormats.COLUMN_FORMAT

    @StringRes
    override fun getMenuDisplayName(columnType: ColumnType?): Int = R.string.summary_function_min

    /**
     * Empty input gives null, not 0. Kotlin's minOrNull on doubles returns NaN if any value is
     * NaN; [4.0, -1.5, 2.0] gives -1.5.
     */
    override fun aggregate(
        inputValue: SummaryInputTypeValue.Numeric
    ): SummaryOutputTypeValue.Numeric? = inputValue.values.minOrNull()?.let { SummaryOutputTypeValue.Numeric(it) }
}
