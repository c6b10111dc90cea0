package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.kotlinxjson.jsonPrimitiveOrNull
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonArray

/**
 * Classes that extend this abstract class are responsible for grouping, comparing and stringifying cell values.
 *
 * Any comparisons are dependent on the type of the cell.
 *
 */
abstract class ColumnDataProvider<GROUP_KEY_TYPE>(
	val exceptionLogger: ExceptionLogger,
	val json: Json,
) {
	abstract val forType: ColumnType

	/**
	 * Providers for computed column types override this to true.
	 */
	open val isComputed = false

	open fun canBeGrouped(columnTypeOptions: ColumnTypeOptions?): Boolean = true

	open fun isArrayTypeCellValue(typeOptions: ColumnTypeOptions?): Boolean = false

	/**
	 * Gets the column type of the array variant of this column type.
	 */
	open fun getArrayTypeVariantColumnType(typeOptions: ColumnTypeOptions?): ColumnType? = ColumnType.UNKNOWN

	/**
	 * Transform any type of data to a class that can be used in grouping and comparison.
	 */
	abstract fun getCellValueAsGroupKey(
		jsonElement: JsonElement,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?,
	): GroupKey<GROUP_KEY_TYPE>

	/**
	 * Compare two values that are of the same type.
	 *
	 * By assuming the two values are of the same class, we can cast them.
	 */
	fun compareGroupKey(
		groupKey1: GroupKey<*>,
		groupKey2: GroupKey<*>,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?,
	): Int = innerCompareGroupKey(
		groupKey1 as GroupKey<GROUP_KEY_TYPE>,
		groupKey2 as GroupKey<GROUP_KEY_TYPE>,
		typeOptions,
		appBlanket,
		comparisonContext
	)

	/**
	 * Compare two of the same exact underlying objects.
	 *
	 * The underlying objects are grouped by the column type, so we can cast to the specific type.
	 */
	@Suppress("UNCHECKED_CAST")
	fun unsafeInnerCompareGroupKey(
		groupKey1: GroupKey<*>,
		groupKey2: GroupKey<*>,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?,
	) = innerCompareGroupKey(
		groupKey1 as GroupKey<GROUP_KEY_TYPE>,
		groupKey2 as GroupKey<GROUP_KEY_TYPE>,
		typeOptions,
		appBlanket,
		comparisonContext,
	)

	/**
	 * Returns a negative, zero or positive value like a Comparator, and must be consistent, since
	 * it is used for sorting.
	 */
	abstract fun innerCompareGroupKey(
		groupKey1: GroupKey<GROUP_KEY_TYPE>,
		groupKey2: GroupKey<GROUP_KEY_TYPE>,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?,
	): Int

	/**
	 * Used to represent data as a string, for searching and filtering.
	 */
	open fun convertCellValueToString(
		cellValue: JsonElement?,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		tableIdToRowUnit: Map<String, RowUnit> = emptyMap(),
		context: Context? = null,
	): String = defaultCellValueToNullableString(cellValue) ?: ""

	companion object {
		/**
		 * Returns null if the cell value is not a [JsonPrimitive].
		 */
		fun defaultCellValueToNullableString(cellValue: JsonElement?): String? = try {
			// The primitive check runs first, so arrays and objects give null rather than being
			// stringified.
			if (cellValue?.jsonPrimitiveOrNull() != null) cellValue.asStringOrNull() else null
		} catch (e: SerializationException) {
			null
		}

		fun getStringListFromCellValue(cellValue: JsonElement?): List<String> {
			return when {
				// A null or JSON-null cell counts as an empty list.
				cellValue == null || cellValue is JsonNull -> emptyList()
				else -> {
					val json = try {
						cellValue.jsonArray
					} catch (e: IllegalArgumentException) {
						// A non-array value is treated as an empty list instead of failing.
						return emptyList()
					}
					// Non-primitive elements become "" so the result keeps the same length as the
					// array; for example [1, {}] gives ["1", ""].
					json.map { defaultCellValueToNullableString(it) ?: "" }
				}
			}
		}
	}
}
