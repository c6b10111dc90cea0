package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import android.content.res.Resources
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.R
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.vislist.group.GroupKey
import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

class CollaboratorColumnDataProvider(
	exceptionLogger: ExceptionLogger,
	json: Json,
) : ColumnDataProvider<String?>(exceptionLogger, json) {

	override val forType: ColumnType = ColumnType.COLLABORATOR

	override fun getCellValueAsGroupKey(jsonElement: JsonElement, typeOptions: ColumnTypeOptions?, appBlanket: AppBlanket?, comparisonContext: ComparisonContext?): GroupKey<String?> {
		// The key value is null for a cell that is not a JSON primitive, while the display string
		// is still the raw JSON text.
		return GroupKey(getCollaboratorIdFromCellValue(jsonElement), jsonElement, jsonElement.toString())
	}

	/**
	 * Sorts collaborators by their position in the ordered collaborator list of the [AppBlanket].
	 */
	override fun innerCompareGroupKey(groupKey1: GroupKey<String?>, groupKey2: GroupKey<String?>, typeOptions: ColumnTypeOptions?, appBlanket: AppBlanket?, comparisonContext: ComparisonContext?): Int {
		// The cast throws on a null key value, so cells without a collaborator id must never reach
		// this comparison.
		val keyIndex1 = getIndexForUserOrInviteId(groupKey1.keyValue as String, appBlanket, comparisonContext, exceptionLogger)
		val keyIndex2 = getIndexForUserOrInviteId(groupKey2.keyValue as String, appBlanket, comparisonContext, exceptionLogger)

		// Subtracting the indices cannot overflow because both are list positions or 0, for
		// example 2 - 5 = -3.
		return keyIndex1 - keyIndex2
	}

	override fun convertCellValueToString(cellValue: JsonElement?, typeOptions: ColumnTypeOptions?, appBlanket: AppBlanket?, tableIdToRowUnit: Map<String, RowUnit>, context: Context?): String {
		// A missing AppBlanket gives an empty string rather than the unknown-user name, because
		// names cannot be looked up without it.
		return if (cellValue == null || cellValue is JsonNull || appBlanket == null) {
			""
		} else {
			getCollaboratorNameFromId(getCollaboratorIdFromCellValue(cellValue), appBlanket, context?.resources)
		}
	}

	/**
	 * Several collaborators in one cell are described by the multi-collaborator type.
	 */
	override fun getArrayTypeVariantColumnType(typeOptions: ColumnTypeOptions?): ColumnType? {
		return ColumnType.MULTI_COLLABORATOR
	}

	companion object {
		/**
		 * Get the index of a collaborator from their id.
		 *
		 * A cached index in the comparison context is returned if present. Otherwise the indices are rebuilt from the [AppBlanket].
		 */
		fun getIndexForUserOrInviteId(
			userOrInviteId: String,
			appBlanket: AppBlanket?,
			comparisonContext: ComparisonContext?,
			exceptionLogger: ExceptionLogger,
		): Int {
			// Without a context every id gets index 0, so all collaborators compare equal and the
			// sort order is not changed.
			if (comparisonContext == null) {
				exceptionLogger.reportInfoMessage("Collaborator column sort attempted with an empty comparison context.")
				return 0
			}
			// First check if this collaborator exists in the comparison context.
			val existingIndex = comparisonContext.indicesForUserAndInviteIds[userOrInviteId]

			// A cached hit skips the rebuild, so later comparisons in the same sort cost one map
			// lookup each.
			if (existingIndex != null) {
				return existingIndex
			}
			// If this collaborator doesn't exist in the comparison context, then calculate it from the ordered collaborator list.
			val orderedCollaboratorInfoList =
				appBlanket?.getOrderedAppBlanketCollaboratorInfoList(true, true)
					?: emptyList()
			// Initialize the indices in the comparison context. This takes O(n) space and time, where n is the number of collaboratorUser and userInvites.
			comparisonContext.indicesForUserAndInviteIds.clear()
			// Put the collaboratorUser and userInviteIds in the map of ids to list index.
			orderedCollaboratorInfoList.forEachIndexed { i, appBlanketCollaboratorInfo ->
				appBlanketCollaboratorInfo.id?.let { comparisonContext.indicesForUserAndInviteIds.put(it, i) }
			}
			// Now the required id should exist in the map, return it.
			return comparisonContext.indicesForUserAndInviteIds[userOrInviteId] ?: 0
		}

		fun getCollaboratorIdFromCellValue(cellValue: JsonElement?): String? {
			return ColumnDataProvider.defaultCellValueToNullableString(cellValue)
		}

		fun getCollaboratorNameFromId(
			collaboratorId: String?,
			appBlanket: AppBlanket?,
			resources: Resources?,
		): String {
			val collaborator = appBlanket?.getCollaboratorInfoByCollaboratorId(collaboratorId)
			val unknownUserName = getUnknownUserName(resources)
			// The unknown-user name is used both when there is no collaborator and as the fallback
			// passed to the display name call.
			return collaborator?.getFullDisplayName(unknownUserName) ?: unknownUserName
		}

		/**
		 * Returns "" when there are no resources to load the string from.
		 */
		fun getUnknownUserName(resources: Resources?) = resources?.getString(R.string.collaborator_field_unknown_user) ?: ""
	}
}
