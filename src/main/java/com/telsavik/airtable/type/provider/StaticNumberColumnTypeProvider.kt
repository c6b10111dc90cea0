/*
 * Handles number columns shown in a static text view, reusing the NUMBER provider's filter
 * operator configs and summary function input types, which are looked up through the application
 * component on each call. Filter evaluation checks the operator, converts both the cell value and
 * the filter value to BigDecimal, and hands them to the shared numeric comparison.
 */
package com.telsavik.airtable.type.provider

import android.content.Context
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.dagger.getColumnTypeProvider
import com.telsavik.airtable.lib.kotlinxjson.asBigDecimalOrNull
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.FilterOperator
import com.telsavik.airtable.model.lib.api.FilterOperatorConfig
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.type.provider.utils.evaluateNumericFilter
import java.math.BigDecimal
import java.util.LinkedHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * The column type, context and Json are passed unchanged to StaticTextViewColumnTypeProvider.
 */
class StaticNumberColumnTypeProvider(columnType: ColumnType, context: Context, json: Json) :
    StaticTextViewColumnTypeProvider(columnType, context, json) {

    // Use the filter operator config of the regular number column type
    override fun getFilterOperatorConfigs(opts: ColumnTypeOptions?): LinkedHashMap<FilterOperator, FilterOperatorConfig> =
        AirtableApp.instance.component.getColumnTypeProvider(ColumnType.NUMBER).getFilterOperatorConfigs(opts)

    // Use the summary functions input types of the regular number column type
    override fun getSupportedSummaryFunctionInputTypes(opts: ColumnTypeOptions?): Set<SummaryFunctionInputType> =
        AirtableApp.instance.component.getColumnTypeProvider(ColumnType.NUMBER).getSupportedSummaryFunctionInputTypes(opts)

    override fun evaluateFilter(
        filter: ColumnComparisonFilter,
        value: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        filterContext: FilterContext
    ): Boolean {
        // Operators outside the borrowed NUMBER configs fail the filter immediately.
        if (!isFilterOperatorSupported(filter.operator, typeOptions)) {
            return false
        }

        // Null or non-numeric values count as zero. For example, an empty cell matches a filter
        // that tests equality with 0, since both sides become BigDecimal.ZERO.
        val lhs = value?.asBigDecimalOrNull() ?: BigDecimal.ZERO
        val rhs = filter.value?.asBigDecimalOrNull() ?: BigDecimal.ZERO
        // The filter value is passed before the cell value.
        return evaluateNumericFilter(filter.operator, rhs, lhs, exceptionLogger)
    }
}
