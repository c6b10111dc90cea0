/*
 * Groups, compares and formats number cells. The key is the BigDecimal from cellValueToBigDecimal
 * after normalizeAndRoundValue applies the type options, so cells that round to the same value
 * share a group. The displayed serializedValue comes from formatNumber. Keys are ordered by
 * compareCellValue, which the same formatting options do not affect.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.utils.cellValueToBigDecimal
import com.telsavik.airtable.model.lib.utils.formatNumber
import com.telsavik.airtable.model.lib.utils.normalizeAndRoundValue
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import kotlin.comparisons.compareValues
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class NumberColumnDataProvider(exceptionLogger: ExceptionLogger, json: Json) : ColumnDataProvider<Number?>(
	exceptionLogger, json,
) {
	override val forType: ColumnType = ColumnType.NUMBER

	/**
	 * A cell that cellValueToBigDecimal can't read gets a null key, but formatNumber still
	 * provides its serializedValue.
	 */
	override fun getCellValueAsGroupKey(
		jsonElement: JsonElement,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?
	): GroupKey<Number?> = GroupKey(
        keyValue = cellValueToBigDecimal(jsonElement)?.let { normalizeAndRoundValue(it, typeOptions) },
        jsonValue = jsonElement,
        serializedValue = formatNumber(jsonElement, typeOptions),
	)

    override fun innerCompareGroupKey(
        groupKey1: GroupKey<Number?>,
        groupKey2: GroupKey<Number?>,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        comparisonContext: ComparisonContext?
    ): Int {
        return compareCellValue(groupKey1.keyValue, groupKey2.keyValue)
    }

    override fun convertCellValueToString(
		cellValue: JsonElement?,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        context: Context?
    ): String = formatNumber(cellValue, typeOptions)

	/**
	 * compareValues sorts null before any value, and the safe cast treats a Number that isn't
	 * Comparable as null.
	 */
	fun compareCellValue(cellValue1: Number?, cellValue2: Number?): Int =
		compareValues(cellValue1 as? Comparable<*>, cellValue2 as? Comparable<*>)
}
