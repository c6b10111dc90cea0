/*
 * Turns date cell JSON into group keys, comparisons, display strings and ZonedDateTime values. For
 * date-only columns it first normalizes the stored string so that all values on the same day share
 * one key. Parsing and formatting go to DateParseUtils and the injected DateUtils.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.kotlinxjson.asStringStrict
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.utils.DateParseUtils
import com.telsavik.airtable.model.lib.utils.DateUtils
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import java.time.ZonedDateTime
import java.util.Date
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

// always store the date with a constant time @ GMT.
private const val TIMESTAMP_CHAR_COUNT = "Z".length + ".000".length + "T00:00:00".length

class DateColumnDataProvider @Inject constructor(
	private val dateUtils: DateUtils,
	exceptionLogger: ExceptionLogger,
	json: Json,
) : ColumnDataProvider<Date?>(exceptionLogger, json) {
	override val forType: ColumnType = ColumnType.DATE

	override fun getCellValueAsGroupKey(
		jsonElement: JsonElement,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?,
	): GroupKey<Date?> {
		// Null stays null through the server-zone branch, since the fixed suffix is appended
		// inside let.
		var normalizedJsonStringOrNull = jsonElement.asStringStrict()
		// Only date-only columns are normalized. When typeOptions is null, or the column is a
		// date-time column, the raw string is kept.
		if (typeOptions != null && !typeOptions.isDateTime) {
			// Cutting off the last 14 characters and appending a fixed midnight GMT suffix makes
			// the key depend on the date part only. A 24-character string keeps its first 10
			// characters. A string shorter than 14 characters makes substring throw.
			normalizedJsonStringOrNull = if (typeOptions.timeZone != "client") {
				// use the server's time zone
				normalizedJsonStringOrNull?.let { it.substring(0, it.length - TIMESTAMP_CHAR_COUNT) + "T00:00:00.000Z" }
			} else {
				// In the client zone, the date is reformatted through the column's options instead
				// of being cut.
				DateParseUtils.formatDateTimeFromJsonString(normalizedJsonStringOrNull, typeOptions)
			}
		}

		// The key value is parsed from the normalized string, but jsonValue keeps the original
		// element. A null string is serialized as empty.
		return GroupKey(
			keyValue = DateParseUtils.convertJsonToGmtDateObject(normalizedJsonStringOrNull),
			jsonValue = jsonElement,
			serializedValue = normalizedJsonStringOrNull.orEmpty(),
		)
	}

	/**
	 * compareValues sorts null keys before any date.
	 */
	override fun innerCompareGroupKey(
		groupKey1: GroupKey<Date?>,
		groupKey2: GroupKey<Date?>,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?
	): Int = compareValues(groupKey1.keyValue, groupKey2.keyValue)

	override fun convertCellValueToString(
		cellValue: JsonElement?,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		tableIdToRowUnit: Map<String, RowUnit>,
		context: Context?
	): String {
		// use client side time zone
		return DateParseUtils.formatDateTimeFromJsonString(defaultCellValueToNullableString(cellValue), typeOptions)
	}

	/**
	 * Unlike the group key, the options are required here and the conversion is delegated to
	 * DateUtils.
	 */
	fun convertCellValueToDateTime(element: JsonElement?, opts: ColumnTypeOptions): ZonedDateTime? {
		return dateUtils.convertJsonToZonedDateTimeObject(element.asStringOrNull(), opts)
	}
}
