/*
 * Defines the histogram summary for numeric columns, declaring numeric input with the HISTOGRAM
 * output type and format. It is a stateless singleton, so every column that picks it shares the
 * same instance and its constant metadata.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import androidx.annotation.StringRes
import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

object HistogramSummaryFunction : SummaryFunction<SummaryInputTypeValue.Numeric, SummaryOutputTypeValue.Histogram>() {
    override val type = SummaryFunctionType.HISTOGRAM
    override val format: SummaryFunctionFormats = SummaryFunctionFormats.HISTOGRAM
    override val inputType = SummaryFunctionInputType.NUMERIC
    override val outputType = SummaryFunctionOutputType.HISTOGRAM

    @StringRes
    override fun getMenuDisplayName(columnType: ColumnType?): Int = R.string.summary_function_menu_histogram

    /**
     * The input values are never read: every call returns the same Histogram object, so the result
     * holds nothing computed from the cells.
     */
    override fun aggregate(
        inputValue: SummaryInputTypeValue.Numeric
    ): SummaryOutputTypeValue.Histogram = SummaryOutputTypeValue.Histogram
}
