package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.utils.roundOffAndFormatNumericValue
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Ratings are grouped and sorted exactly like numbers; only the text conversion differs.
 */
class RatingColumnDataProvider(
    exceptionLogger: ExceptionLogger,
    json: Json,
    private val numberColumnDataProvider: NumberColumnDataProvider
) : ColumnDataProvider<Number?>(exceptionLogger, json) {
    override val forType: ColumnType = ColumnType.RATING

    // For all intents and purposes, a group should be more or less the same as the Number column. Forward the call to Number
    override fun getCellValueAsGroupKey(
        jsonElement: JsonElement,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): GroupKey<Number?> {
        // The key type is Number, so Number's key is reused without conversion.
        return numberColumnDataProvider.getCellValueAsGroupKey(
            jsonElement,
            typeOptions,
            appBlanket,
            comparisonContext
        )
    }

    // For all intents and purposes, a group should be more or less the same as the Number column. Forward the call to Number
    override fun innerCompareGroupKey(
        groupKey1: GroupKey<Number?>,
        groupKey2: GroupKey<Number?>,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): Int {
        return numberColumnDataProvider.innerCompareGroupKey(
            groupKey1,
            groupKey2,
            typeOptions,
            appBlanket,
            comparisonContext
        )
    }

    override fun convertCellValueToString(
        cellValue: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        context: Context?
    ): String {
        // A rating is shown with at most two fraction digits, e.g. 3.456 becomes "3.46".
        return roundOffAndFormatNumericValue(cellValue,
            precision = 2
        )
    }
}
