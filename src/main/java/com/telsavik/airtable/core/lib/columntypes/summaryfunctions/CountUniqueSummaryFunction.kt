/*
 * Counts how many distinct primitive values the input holds and returns that count as a numeric
 * summary. The menu label is the same for every column type.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

/**
 * Declared as a data object, so its toString is the plain object name.
 */
internal data object CountUniqueSummaryFunction : SummaryFunction<SummaryInputTypeValue.Primitive, SummaryOutputTypeValue.Numeric>() {
    override val type: SummaryFunctionType = SummaryFunctionType.COUNT_UNIQUE
    override val inputType: SummaryFunctionInputType = SummaryFunctionInputType.PRIMITIVE
    override val outputType: SummaryFunctionOutputType = SummaryFunctionOutputType.NUMERIC
    override val format: SummaryFunctionFormats = SummaryFunctionFormats.NONE

    override fun getMenuDisplayName(columnType: ColumnType?): Int {
        return R.string.summary_function_count_unique
    }

    /**
     * Distinctness follows the values' equals and hashCode through toSet, so values a, b, a give
     * 2.0, and an empty list gives 0.0.
     */
    override fun aggregate(inputValue: SummaryInputTypeValue.Primitive): SummaryOutputTypeValue.Numeric {
        val uniqueCount = inputValue.values.toSet().size
        return SummaryOutputTypeValue.Numeric(uniqueCount.toDouble())
    }
}
