/*
 * Builds grouping keys, group ordering and display text for cells that hold an array of user or
 * invite ids. getCellValueAsGroupKey maps each id to a sort index through
 * CollaboratorColumnDataProvider.getIndexForUserOrInviteId and sorts those indices, and the sorted
 * list becomes the key. It then inverts the comparison context's index map to turn the indices
 * back into ids for the key's JSON value. Group ordering is delegated to
 * MultiSelectColumnDataProvider.compareIndexLists, so both multi-value column types order their
 * groups the same way. Text conversion does not use indices; it resolves each id to a
 * collaborator's full display name through the app blanket.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.kotlinxjson.asStringStrict
import com.telsavik.airtable.lib.kotlinxjson.jsonArrayOrNull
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

class MultiCollaboratorColumnDataProvider(exceptionLogger: ExceptionLogger, json: Json)
	: ColumnDataProvider<List<Int>>(
	exceptionLogger, json,
) {
	override val forType: ColumnType = ColumnType.MULTI_COLLABORATOR

	override fun getCellValueAsGroupKey(
		jsonElement: JsonElement,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?
	): GroupKey<List<Int>> {
		// A non-array cell, or entries that asStringStrict turns into null, are dropped, so an
		// absent or malformed cell gives an empty list and an empty key.
		val userAndInviteIdList = (if (jsonElement is JsonArray) jsonElement.jsonArray.mapNotNull { it.asStringStrict() } else null) ?: emptyList()
		val orderedUserAndInviteIdIndicesForSorting =
			getOrderedIdIndicesForSorting(userAndInviteIdList, appBlanket, comparisonContext)
		// Reverse lookup from sort index back to the user or invite id
		val indexToUserAndInviteIdMap = comparisonContext
			?.indicesForUserAndInviteIds
			?.entries
			?.associate { it.value.toInt() to it.key }
			?: emptyMap()

		// Because the ids are rebuilt from sorted indices, the JSON value lists ids in sort order,
		// not cell order; an index with no entry in the map yields null, which becomes a JSON
		// null.
		val orderedUserAndInviteIdsForDisplay = orderedUserAndInviteIdIndicesForSorting.map { indexToUserAndInviteIdMap[it] }
		// For example, ids whose indices are 3 and 0 sort to [0, 3], giving keyValue [0, 3] and
		// serializedValue "0,3".
		return GroupKey(
			keyValue = orderedUserAndInviteIdIndicesForSorting,
			jsonValue = JsonArray(orderedUserAndInviteIdsForDisplay.map(::JsonPrimitive)),
			serializedValue = orderedUserAndInviteIdIndicesForSorting.joinToString(","),
		)
	}

	override fun innerCompareGroupKey(
		groupKey1: GroupKey<List<Int>>,
		groupKey2: GroupKey<List<Int>>,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		comparisonContext: ComparisonContext?
	): Int = MultiSelectColumnDataProvider.compareIndexLists(groupKey1.keyValue, groupKey2.keyValue)

	override fun convertCellValueToString(
		cellValue: JsonElement?,
		typeOptions: ColumnTypeOptions?,
		appBlanket: AppBlanket?,
		tableIdToRowUnit: Map<String, RowUnit>,
		context: Context?
	): String {
		// Without an app blanket no name can be resolved, so the result is empty even for a
		// non-empty cell.
		val currentAppBlanket = appBlanket ?: return ""
		val cellValueArray = cellValue.jsonArrayOrNull()
		return if (cellValueArray != null) {
			val unknownUserName = CollaboratorColumnDataProvider.getUnknownUserName(context?.resources)
			// Names are joined with joinToString's default ", " separator, in the cell's own order
			// rather than sort order.
			getUserIdListFromCellValue(cellValueArray).joinToString { userId ->
				currentAppBlanket
					.getCollaboratorInfoByCollaboratorId(userId)
					.getFullDisplayName(unknownUserName)
			}
		} else {
			""
		}
	}

	/**
	 * A null list gives an empty result; duplicate ids are kept, so they produce repeated equal
	 * indices.
	 */
	private fun getOrderedIdIndicesForSorting(userOrInviteIdList: List<String>?, appBlanket: AppBlanket?, comparisonContext: ComparisonContext?): List<Int> =
		userOrInviteIdList
			?.map {
				CollaboratorColumnDataProvider.getIndexForUserOrInviteId(
					userOrInviteId = it,
					appBlanket = appBlanket,
					comparisonContext = comparisonContext,
					exceptionLogger = exceptionLogger,
				)
			}
			?.sorted()
			.orEmpty()

	companion object {
		fun getUserIdListFromCellValue(cellValue: JsonElement): List<String> =
			getStringListFromCellValue(cellValue)
	}

	override fun isArrayTypeCellValue(typeOptions: ColumnTypeOptions?): Boolean = true
}
