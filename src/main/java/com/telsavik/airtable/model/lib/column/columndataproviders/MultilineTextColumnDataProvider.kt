/*
 * Groups, compares and converts multiline text cells. The group key is the cell's string when the
 * cell is a JSON primitive. Keys are ordered with a natural-sort comparator that breaks ties on
 * case; it comes from TextComparators and is created once when the provider is constructed. Text
 * conversion passes the raw string through getPlaintextWithMentionsFromServerString and trims the
 * result.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.utils.TextComparators
import com.telsavik.airtable.model.lib.utils.getPlaintextWithMentionsFromServerString
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

class MultilineTextColumnDataProvider(
	exceptionLogger: ExceptionLogger,
	json: Json,
	textComparators: TextComparators,
)
	: ColumnDataProvider<String?>(
	exceptionLogger, json,
) {
	/**
	 * Built once per provider and reused by every comparison.
	 */
	private val naturalSortTiebreakOnCase = textComparators.naturalSortTiebreakOnCase()

	override val forType: ColumnType = ColumnType.MULTILINE_TEXT

	override fun getCellValueAsGroupKey(
		jsonElement: JsonElement,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?
	): GroupKey<String?> {
		// Arrays and objects give a null key, and serializedValue becomes empty, but jsonValue
		// still keeps the original element.
		val group = if (jsonElement is JsonPrimitive) jsonElement.asStringOrNull() else null
		return GroupKey(
			keyValue = group,
			jsonValue = jsonElement,
			serializedValue = group ?: ""
		)
	}

	/**
	 * Null keys are compared as the empty string, so a non-text cell ties with an empty text cell.
	 */
	override fun innerCompareGroupKey(
		groupKey1: GroupKey<String?>,
		groupKey2: GroupKey<String?>,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?
	): Int = naturalSortTiebreakOnCase.compare(
		groupKey1.keyValue ?: "",
		groupKey2.keyValue ?: "",
	)

	override fun convertCellValueToString(
		cellValue: JsonElement?,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		tableIdToRowUnit: Map<String, RowUnit>,
		context: Context?
	): String {
		val cellValueString = defaultCellValueToNullableString(cellValue)
		// A null or non-string cell is converted as the empty string, so the result is empty
		// rather than null.
		return getPlaintextWithMentionsFromServerString(cellValueString ?: "").trim()
	}
}
