/*
 * Measures the span in complete months between the earliest and latest date values and shows it
 * with a pluralised month suffix. aggregate produces the number. formatWithSuffix turns that
 * number's plain string form into a displayable resource, or into an empty resource when no count
 * can be read from the string.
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

internal object DateRangeInMonthsSummaryFunction : SummaryFunction<SummaryInputTypeValue.DateValue, SummaryOutputTypeValue.Numeric>() {
    override val type: SummaryFunctionType = SummaryFunctionType.DATE_RANGE_IN_MONTHS
    override val inputType: SummaryFunctionInputType = SummaryFunctionInputType.DATE
    override val outputType: SummaryFunctionOutputType = SummaryFunctionOutputType.NUMERIC
    override val format: SummaryFunctionFormats = SummaryFunctionFormats.NONE

    override fun getMenuDisplayName(columnType: ColumnType?): Int = R.string.summary_function_menu_date_range_in_months

    /**
     * The count from getCountForPluralStringRes is used twice: truncated to Int to select the
     * plural form, and unchanged as the format argument.
     */
    override fun formatWithSuffix(plainStringValue: String): DisplayableStringResource {
        return plainStringValue.getCountForPluralStringRes()?.let {
            DisplayableStringResource.WithPluralAndroidResId(
                R.plurals.summary_function_day_range_in_months_suffix,
                it.toInt(),
                it,
            )
        } ?: DisplayableStringResource.Empty
    }

    /**
     * Returns null only for an empty list, because min and max come from the same values. Equal
     * values give 0.0.
     */
    override fun aggregate(inputValue: SummaryInputTypeValue.DateValue): SummaryOutputTypeValue.Numeric? {
        val startDate = inputValue.values.minOrNull()
        val endDate = inputValue.values.maxOrNull()
        return if (startDate != null && endDate != null) {
            // ChronoUnit.MONTHS.between counts only complete months, so two values less than a
            // full month apart give 0.0. The order min to max keeps the result non-negative.
            SummaryOutputTypeValue.Numeric(ChronoUnit.MONTHS.between(startDate, endDate).toDouble())
        } else {
            null
        }
    }
}
