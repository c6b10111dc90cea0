package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

/**
 * Base for every summary function. The type parameters bind each implementation to one input and
 * output shape, so aggregate cannot be handed the wrong value kind.
 */
sealed class SummaryFunction<INPUT_VALUE_TYPE : SummaryInputTypeValue, OUTPUT_VALUE_TYPE : SummaryOutputTypeValue> {

    /**
     * The summary function type this implementation handles.
     */
    abstract val type: SummaryFunctionType

    /**
     * The data type of the input values to the aggregation function.
     */
    abstract val inputType: SummaryFunctionInputType

    /**
     * The data type representing the output value of the aggregation function. e.g. if the input is a collection of dates,
     * EARLIEST_DATE outputs a single date.
     */
    abstract val outputType: SummaryFunctionOutputType

    /**
     * The format of the summary function in the UI.
     */
    abstract val format: SummaryFunctionFormats

    /**
     * Returns the string resource id of the text shown for this summary function in the summary menu.
     */
    abstract fun getMenuDisplayName(columnType: ColumnType?): Int

    /**
     * By default the value is shown as-is with no suffix; implementations override this to append
     * units or other text around the plain string.
     */
    open fun formatWithSuffix(plainStringValue: String): DisplayableStringResource = DisplayableStringResource.WithPlainString(plainStringValue)

    /**
     * Aggregates the given input values into the final output value.
     * @param inputValue - the values to aggregate. The type is specific to the implementation of the function
     */
    abstract fun aggregate(inputValue: INPUT_VALUE_TYPE): OUTPUT_VALUE_TYPE?
}
