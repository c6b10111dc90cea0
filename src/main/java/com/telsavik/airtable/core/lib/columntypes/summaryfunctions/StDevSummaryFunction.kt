/*
 * A singleton summary function that collapses a column's numeric values into one number using the
 * stDev extension. It declares numeric input and output and the column format.
 * getSupportedSummaryFunction returns it for ST_DEV, and the column type never changes its menu
 * label.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

object StDevSummaryFunction : SummaryFunction<SummaryInputTypeValue.Numeric, SummaryOutputTypeValue.Numeric>() {

    override val type: SummaryFunctionType = SummaryFunctionType.ST_DEV

    override val inputType: SummaryFunctionInputType = SummaryFunctionInputType.NUMERIC

    override val outputType: SummaryFunctionOutputType = SummaryFunctionOutputType.NUMERIC

    override val format: SummaryFunctionFormats = SummaryFunctionFormats.COLUMN_FORMAT

    override fun getMenuDisplayName(columnType: ColumnType?): Int {
        return R.string.summary_function_menu_stdev
    }

    override fun aggregate(inputValue: SummaryInputTypeValue.Numeric): SummaryOutputTypeValue.Numeric {
        // This only wraps a result computed elsewhere. The stDev extension on List<Double> decides
        // how an empty or single-value list comes out.
        return SummaryOutputTypeValue.Numeric(inputValue.values.stDev())
    }
}
