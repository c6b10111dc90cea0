/*
 * Measures the span in whole days between the earliest and latest date values and shows it with a
 * pluralised day suffix. aggregate produces the number. formatWithSuffix later turns that number's
 * plain string form into a displayable resource, or into an empty resource when no count can be
 * read from the string.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.columntypes.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionOutputType
import com.telsavik.airtable.model.lib.api.SummaryFunctionType

import java.time.temporal.ChronoUnit

internal object DateRangeInDaysSummaryFunction : SummaryFunction<SummaryInputTypeValue.DateValue, SummaryOutputTypeValue.Numeric>() {
    override val type: SummaryFunctionType = SummaryFunctionType.DATE_RANGE_IN_DAYS
    override val inputType: SummaryFunctionInputType = SummaryFunctionInputType.DATE
    override val outputType: SummaryFunctionOutputType = SummaryFunctionOutputType.NUMERIC
    override val format: SummaryFunctionFormats = SummaryFunctionFormats.NONE

    override fun getMenuDisplayName(columnType: ColumnType?): Int = R.string.summary_function_menu_date_range_in_days

    /**
     * The count from getCountForPluralStringRes is used twice: truncated to Int to choose the
     * plural form, and unchanged as the format argument.
     */
    override fun formatWithSuffix(plainStringValue: String): DisplayableStringResource {
        return plainStringValue.getCountForPluralStringRes()?.let {
            DisplayableStringResource.WithPluralAndroidResId(
                R.plurals.summary_function_day_range_in_days_suffix,
                it.toInt(),
                it,
            )
        } ?: DisplayableStringResource.Empty
    }

    /**
     * Both bounds come from the same list, so they are null together only when it is empty, and
     * then this returns null. A single value, or values that are all equal, give 0.0.
     */
    override fun aggregate(inputValue: SummaryInputTypeValue.DateValue): SummaryOutputTypeValue.Numeric? {
        val startDate = inputValue.values.minOrNull()
        val endDate = inputValue.values.maxOrNull()
        return if (startDate != null && endDate != null) {
            // ChronoUnit.DAYS.between is measured from the earliest to the latest value, so the
            // result is never negative.
            SummaryOutputTypeValue.Numeric(ChronoUnit.DAYS.between(startDate, endDate).toDouble())
        } else {
            null
        }
    }
}
