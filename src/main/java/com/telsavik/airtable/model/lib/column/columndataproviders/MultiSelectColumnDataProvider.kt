/*
 * Builds grouping keys, group ordering and display text for multi-select cells holding an array of
 * choice ids. A cell's key is the sorted list of indices that
 * SelectColumnDataProvider.getChoiceIndex gives for its ids. The key's JSON value maps each index
 * back through the column's choiceOrder. The companion's compareIndexLists orders these index
 * lists, and the multi-collaborator provider also uses it. Text conversion looks each id up in the
 * column's choices and joins the names it finds.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray

class MultiSelectColumnDataProvider(exceptionLogger: ExceptionLogger, json: Json)
	: ColumnDataProvider<List<Int>>(
	exceptionLogger, json,
) {
	override val forType: ColumnType = ColumnType.MULTI_SELECT

	override fun getCellValueAsGroupKey(
		jsonElement: JsonElement,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?
	): GroupKey<List<Int>> {
		// asStringOrNull drops entries that don't yield a string, and a non-array cell gives an
		// empty list.
		val selectChoiceList = (if (jsonElement is JsonArray) jsonElement.jsonArray.mapNotNull { it.asStringOrNull() } else null) ?: emptyList()
		val orderedChoiceIndicesForSorting =
			getOrderedChoiceIndicesForSorting(selectChoiceList, typeOptions, comparisonContext)

		val orderedSelectIdsForDisplay = orderedChoiceIndicesForSorting.map {
			// When type options or choiceOrder are null, or the lookup yields null, the entry
			// becomes an empty string.
			typeOptions?.choiceOrder?.get(it) ?: ""
		}
		return GroupKey(
			keyValue = orderedChoiceIndicesForSorting,
			jsonValue = JsonArray(orderedSelectIdsForDisplay.map(::JsonPrimitive)),
			serializedValue = orderedChoiceIndicesForSorting.joinToString(","),
		)
	}

	override fun innerCompareGroupKey(
		groupKey1: GroupKey<List<Int>>,
		groupKey2: GroupKey<List<Int>>,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?
	): Int = compareIndexLists(groupKey1.keyValue, groupKey2.keyValue)

	override fun convertCellValueToString(
		cellValue: JsonElement?,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		tableIdToRowUnit: Map<String, RowUnit>,
		context: Context?
	): String {
		val choices = typeOptions?.choices ?: return ""
		// Ids not found in choices are skipped rather than shown as blanks, and output keeps the
		// cell's order.
		return getSelectIdListFromCellValue(cellValue)
			.mapNotNull { selectId -> choices[selectId]?.name }
			.joinToString()
	}

	private fun getOrderedChoiceIndicesForSorting(choiceList: List<String>?, typeOptions: ColumnTypeOptions?, comparisonContext: ComparisonContext?): List<Int> =
		choiceList
			?.map {
				SelectColumnDataProvider.getChoiceIndex(
					choiceId = it,
					typeOptions = typeOptions,
					comparisonContext = comparisonContext,
					exceptionLogger = exceptionLogger,
				)
			}
			?.sorted()
			.orEmpty()

	companion object {
		// Compares element by element; a shorter list that is a prefix of the other sorts first
		fun compareIndexLists(indexList1: List<Int>, indexList2: List<Int>): Int {
			// Worked example: [1, 4] against [1, 2] matches at position 0, then returns 4 - 2 = 2,
			// so the first list sorts after.
			indexList1.forEachIndexed { index, int1 ->
				val int2 = indexList2.getOrNull(index)
				return when {
					// The second list ran out first, so it is a proper prefix of the first and
					// sorts before it.
					int2 == null -> 1
					// The raw difference is returned, not -1 or 1, so only its sign is meaningful.
					int1 != int2 -> int1 - int2
					else -> return@forEachIndexed
				}
			}
			return when {
				// Every element of the first list matched; for example, [1] against [1, 5] gives
				// -1, and equal lists give 0.
				indexList1.size < indexList2.size -> -1
				else -> 0
			}
		}

		fun getSelectIdListFromCellValue(cellValue: JsonElement?): List<String> =
			getStringListFromCellValue(cellValue)
	}

	override fun isArrayTypeCellValue(typeOptions: ColumnTypeOptions?): Boolean = true
}
