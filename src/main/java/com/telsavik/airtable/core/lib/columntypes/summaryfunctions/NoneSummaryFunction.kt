/*
 * Stands for "no summary" on a column, pairing the None input and output types with NONE format
 * and output. It declares DEFAULT as its input type and has a plain label.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import androidx.annotation.StringRes
import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

object NoneSummaryFunction : SummaryFunction<SummaryInputTypeValue.None, SummaryOutputTypeValue.None>() {
    override val type = SummaryFunctionType.NONE
    override val inputType = SummaryFunctionInputType.DEFAULT
    override val outputType: SummaryFunctionOutputType = SummaryFunctionOutputType.NONE
    override val format: SummaryFunctionFormats = SummaryFunctionFormats.NONE

    @StringRes
    override fun getMenuDisplayName(columnType: ColumnType?): Int = R.string.summary_function_none

    /**
     * The input is never examined; every call returns the same None object, so nothing is computed
     * from the cells.
     */
    override fun aggregate(
        inputValue: SummaryInputTypeValue.None
    ) = SummaryOutputTypeValue.None
}
