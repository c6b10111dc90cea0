/*
 * Sorts, groups and renders formula column cells by handing most work to the data provider that
 * the factory returns for the formula's result type, while handling error and special values here.
 * Group keys for array results are built element by element, and the element keys are merged into
 * list, JSON array and comma-joined forms. Comparison first separates error values from the rest,
 * then ranks special numeric values, then delegates by result type using the first element of any
 * array. String conversion joins arrays with ", ", renders error and special values through a
 * shared helper, delegates dates and selects, and formats numbers.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import android.text.TextUtils
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.utils.formatNumber
import com.telsavik.airtable.model.lib.utils.formulaicValueHasError
import com.telsavik.airtable.model.lib.utils.formulaicValueHasErrorOrSpecialValue
import com.telsavik.airtable.model.lib.utils.formulaicValueHasSpecialValue
import com.telsavik.airtable.model.lib.utils.convertErrorOrSpecialFormulaicValueToString
import com.telsavik.airtable.model.lib.utils.TextComparators
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

open class FormulaColumnDataProvider(
	private val dataProviderFactory: ColumnDataProviderFactory,
	exceptionLogger: ExceptionLogger,
	json: Json,
	textComparators: TextComparators,
) : ColumnDataProvider<Any?>(exceptionLogger, json) {
	override val forType = ColumnType.FORMULA
	/**
	 * Shared comparator for error texts and text results, so both use the same natural ordering
	 * with case as a tiebreak.
	 */
	private val naturalSortTiebreakOnCase = textComparators.naturalSortTiebreakOnCase()

	/**
	 * Grouping is allowed only if the result type's provider allows it; a null typeOptions passes
	 * a null result type to the factory.
	 */
	override fun canBeGrouped(columnTypeOptions: ColumnTypeOptions?): Boolean {
		// For Formula columns, we need to ask the underlying data provider for the
		// formula's result type.
		return dataProviderFactory.dataProviderForColumn(columnTypeOptions?.resultType).canBeGrouped(columnTypeOptions)
	}

	override fun getCellValueAsGroupKey(
		jsonElement: JsonElement,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?,
	): GroupKey<Any?> {
		// Error and special values keep the raw JSON as the key, so identical error objects land
		// in one group whatever the result type is.
		if (formulaicValueHasErrorOrSpecialValue(jsonElement)) {
			return GroupKey(
				keyValue = jsonElement,
				jsonValue = jsonElement,
				serializedValue = jsonElement.toString(),
			)
		}
		val resultType = typeOptions?.resultType
		val dataProvider = dataProviderFactory.dataProviderForColumn(resultType)

		// For an array result, each element is keyed by the result-type provider, so [a, b] yields
		// keyValue [ka, kb] and a serialized value of the element serializations joined by ",".
		return if (jsonElement is JsonArray) {
			val dataGroupKeys = jsonElement.map { value ->
				dataProvider.getCellValueAsGroupKey(value, typeOptions, appBlanket, comparisonContext)
			}
			GroupKey(
				keyValue = dataGroupKeys.map { it.keyValue },
				jsonValue = JsonArray(dataGroupKeys.map { it.jsonValue }),
				serializedValue = dataGroupKeys.joinToString (",") { it.serializedValue },
			)
		} else {
			dataProvider.getCellValueAsGroupKey(jsonElement, typeOptions, appBlanket, comparisonContext) as GroupKey<Any?>
		}
	}

	override fun innerCompareGroupKey(
		groupKey1: GroupKey<Any?>,
		groupKey2: GroupKey<Any?>,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?,
	): Int {
		// Only the first element of an array key is checked for an error, and an empty array
		// yields null.
		val key1JsonError = getValueForErrorCheck(groupKey1)
		val key2JsonError = getValueForErrorCheck(groupKey2)
		val key1IsError = formulaicValueHasError(key1JsonError)
		val key2IsError = formulaicValueHasError(key2JsonError)
		// An error sorts before any non-error, two errors are ordered by their "error" text, and
		// only when neither is an error does the result type decide.
		return when {
			key1IsError && key2IsError -> {
				naturalSortTiebreakOnCase.compare(
					getJsonError(key1JsonError),
					getJsonError(key2JsonError),
				)
			}
			key1IsError -> -1
			key2IsError -> 1
			else -> {
				when (typeOptions?.resultType) {
					ColumnType.TEXT -> compareStringValues(groupKey1, groupKey2)
					ColumnType.NUMBER -> compareNumberValues(groupKey1, groupKey2)
					ColumnType.DATE -> compareDateValues(
						groupKey1,
						groupKey2,
						appBlanket,
						comparisonContext,
					)
					else -> {
						// Result types other than text, number and date are logged and compared as
						// equal.
						val resultTypeLabel = typeOptions?.resultType?.serializedName
						exceptionLogger.reportInfoMessage(
							message = "Formula result type unexpected: $resultTypeLabel",
						)
						0
					}
				}
			}
		}
	}

	override fun convertCellValueToString(
		cellValue: JsonElement?,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		tableIdToRowUnit: Map<String, RowUnit>,
		context: Context?,
	): String {
		// Null and JSON null both render as an empty string.
		if (cellValue == null || cellValue is JsonNull) return ""
		return when {
			cellValue is JsonArray -> TextUtils.join(
				", ",
				cellValue.jsonArray.map {
					// Elements are converted recursively with no Context, so nested error or
					// special values are rendered without resources.
					convertCellValueToString(
						cellValue = it,
						typeOptions = typeOptions,
						appBlanket = appBlanket,
						tableIdToRowUnit = tableIdToRowUnit,
						context = null,
					)
				},
			)
			formulaicValueHasErrorOrSpecialValue(cellValue) -> convertErrorOrSpecialFormulaicValueToString(
				cellValue,
				context?.resources,
			)
			// Date and select results are rendered entirely by their own providers.
			typeOptions?.resultType in setOf(ColumnType.DATE, ColumnType.SELECT) -> dataProviderFactory.dataProviderForColumn(typeOptions?.resultType).convertCellValueToString(
				cellValue,
				typeOptions,
				appBlanket,
				tableIdToRowUnit,
				context,
			)
			// Only primitive values get number formatting; other shapes fall through to the
			// default conversion.
			typeOptions?.resultType == ColumnType.NUMBER && (cellValue is JsonPrimitive) -> formatNumber(cellValue, typeOptions)
			else -> defaultCellValueToNullableString(cellValue).orEmpty()
		}
	}

	/**
	 * Compares the toString of each key, so a list key is compared by its list text.
	 */
	private fun compareStringValues(
		groupKey1: GroupKey<Any?>,
		groupKey2: GroupKey<Any?>,
	): Int = naturalSortTiebreakOnCase.compare(groupKey1.keyValue.toString(), groupKey2.keyValue.toString())

	private fun compareNumberValues(
		groupKey1: GroupKey<Any?>,
		groupKey2: GroupKey<Any?>,
	): Int {
		val key1SpecialValueJson = getValueForErrorCheck(groupKey1)
		val key2SpecialValueJson = getValueForErrorCheck(groupKey2)
		val key1HasSpecialValue = formulaicValueHasSpecialValue(key1SpecialValueJson)
		val key2HasSpecialValue = formulaicValueHasSpecialValue(key2SpecialValueJson)
		// When either side is special, the difference of rankings decides: NaN (-2) against an
		// ordinary 5 (0) gives -2, so NaN sorts first, and Infinity against Infinity gives 0.
		return if (key1HasSpecialValue || key2HasSpecialValue) {
			getSpecialValueRanking(key1HasSpecialValue, key1SpecialValueJson) -
					getSpecialValueRanking(key2HasSpecialValue, key2SpecialValueJson)
		} else {
			val sorted1 = getFirstValueAsNumber(groupKey1)
			val sorted2 = getFirstValueAsNumber(groupKey2)
			(dataProviderFactory.dataProviderForColumn(ColumnType.NUMBER) as NumberColumnDataProvider).compareCellValue(
				cellValue1 = sorted1,
				cellValue2 = sorted2,
			)
		}
	}

	/**
	 * A missing, empty or non-numeric first value is treated as 0.
	 */
	private fun getFirstValueAsNumber(groupKey: GroupKey<Any?>) = getFirstGroupKeyValueIfArray(groupKey) as? Number ?: 0

	private fun getSpecialValueRanking(
		key1HasSpecialValue: Boolean,
		key1SpecialValueJson: JsonElement?,
	) = if (key1HasSpecialValue) {
		// An unrecognised or absent specialValue ranks 0, level with ordinary numbers.
		RANKINGS_BY_SPECIAL_VALUE[getJsonSpecialValue(key1SpecialValueJson)] ?: 0
	} else {
		0
	}

	private fun compareDateValues(
		groupKey1: GroupKey<Any?>,
		groupKey2: GroupKey<Any?>,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?,
	): Int {
		// Date keys are reduced to their first array element before the date provider compares
		// them, with no type options passed along.
		val sorted1 = groupKey1.copy(keyValue = getFirstGroupKeyValueIfArray(groupKey1))
		val sorted2 = groupKey2.copy(keyValue = getFirstGroupKeyValueIfArray(groupKey2))
		return dataProviderFactory.dataProviderForColumn(ColumnType.DATE).compareGroupKey(
			groupKey1 = sorted1,
			groupKey2 = sorted2,
			typeOptions = null,
			appBlanket = appBlanket,
			comparisonContext = comparisonContext,
		)
	}

	private fun getFirstGroupKeyValueIfArray(groupKey: GroupKey<Any?>): Any? {
		val keyValue = groupKey.keyValue
		return if (keyValue is List<*>) {
			// An empty list gives null.
			keyValue.getOrNull(0)
		} else {
			keyValue
		}
	}

	/**
	 * For arrays, take the first value.
	 */
	private fun getValueForErrorCheck(groupKey: GroupKey<*>): JsonElement? {
		val jsonValue = groupKey.jsonValue
		return if (jsonValue is JsonArray) {
			val values = jsonValue.jsonArray
			if (values.size > 0) values[0] else null
		} else {
			jsonValue
		}
	}

	private fun getJsonError(jsonElement: JsonElement?): String {
		return try {
			// Values without an "error" field give an empty string.
			jsonElement?.jsonObject?.get("error")?.asStringOrNull() ?: ""
		} catch (e: IllegalArgumentException) {
			// Some values, like NaN, Infinity, and booleans can not be decoded into a JsonObject.
			""
		}
	}

	private fun getJsonSpecialValue(jsonElement: JsonElement?): String {
		return try {
			jsonElement?.jsonObject?.get("specialValue")?.asStringOrNull() ?: ""
		} catch (e: IllegalArgumentException) {
			// Some values, like NaN, Infinity, and booleans can not be decoded into a JsonObject.
			""
		}
	}

	/**
	 * Formula cells are marked computed.
	 */
	override val isComputed = true

	companion object {
		/**
		 * Ranks place NaN lowest, then -Infinity, then ordinary numbers at 0, then Infinity.
		 */
		private val RANKINGS_BY_SPECIAL_VALUE = mapOf(
			"NaN" to -2,
			"-Infinity" to -1,
			"Infinity" to 1,
		)
	}
}
