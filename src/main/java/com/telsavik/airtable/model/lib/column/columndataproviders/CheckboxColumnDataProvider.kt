/*
 * Reads checkbox cell JSON as a boolean and uses it to group, order and render cells of checkbox
 * columns. Grouping and string conversion both go through the companion's isChecked, so a null,
 * empty or unreadable value counts as unchecked everywhere. Each group key carries the boolean,
 * the raw element and its text form. The comparison ranks checked above unchecked, so an ascending
 * sort lists unchecked cells first.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.kotlinxjson.isNullOrEmpty
import com.telsavik.airtable.model.lib.R
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

class CheckboxColumnDataProvider(
	exceptionLogger: ExceptionLogger,
	json: Json,
) : ColumnDataProvider<Boolean>(exceptionLogger, json) {

	override val forType: ColumnType = ColumnType.CHECKBOX

	override fun getCellValueAsGroupKey(jsonElement: JsonElement, typeOptions: ColumnTypeOptions?, appBlanket: AppBlanket?, comparisonContext: ComparisonContext?): GroupKey<Boolean> {
		val isChecked = isChecked(jsonElement)
		// The label is only "true" or "false", so every unchecked form, whether null, empty or
		// malformed, falls into one group.
		return GroupKey(isChecked, jsonElement, isChecked.toString())
	}

	override fun innerCompareGroupKey(groupKey1: GroupKey<Boolean>, groupKey2: GroupKey<Boolean>, typeOptions: ColumnTypeOptions?, appBlanket: AppBlanket?, comparisonContext: ComparisonContext?): Int {
		// Y + Y = 0
		// N + N = 0
		// Y + N = 1
		// N + Y = -1
		return if (groupKey1.keyValue == groupKey2.keyValue) {
			0
		} else if (groupKey1.keyValue) {
			1
		} else {
			-1
		}
	}

	override fun convertCellValueToString(cellValue: JsonElement?, typeOptions: ColumnTypeOptions?, appBlanket: AppBlanket?, tableIdToRowUnit: Map<String, RowUnit>, context: Context?): String {
		return if (isChecked(cellValue)) {
			// With no Context the fixed word is used; an unchecked cell gives an empty string and
			// so adds no searchable text.
			context?.getString(R.string.checkbox_search_and_lookup_string) ?: "checked"
		} else {
			""
		}
	}

	companion object {
		fun isChecked(jsonValue: JsonElement?): Boolean {
			return if (jsonValue == null || jsonValue.isNullOrEmpty()) {
				// A missing or empty cell value counts as unchecked.
				false
			} else {
				try {
					jsonValue.jsonPrimitive.boolean
				} catch (e: SerializationException) {
					// A read that fails, whether on a non-primitive or a non-boolean value, counts as
					// unchecked.
					false
				} catch (e: IllegalArgumentException) {
					// These failures also give false, so a bad cell never throws out of grouping
					// or sorting.
					false
				} catch (e: IllegalStateException) {
					false
				}
			}
		}
	}

}
