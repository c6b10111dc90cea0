/*
 * Applies a server visibility diff to a view's column list, working out each column's visibility
 * and leaving the reordering of ids to the reorder function for id lists.
 */
package com.telsavik.airtable.realtime

import com.telsavik.airtable.model.lib.api.ViewColumn
import com.telsavik.http.models.realtime.ApiVisibilityObjArraysDiff
import com.telsavik.http.models.realtime.reorder

/**
 * Reorders the columns with the diff and updates their visibilities.
 */
fun List<ViewColumn>.reorder(
	diffIdArray: ApiVisibilityObjArraysDiff,
): List<ViewColumn> {
	val makeVisibleCols = diffIdArray.newlyVisibleIds.toSet()
	val makeHiddenCols = diffIdArray.newlyHiddenIds.toSet()
	// A column is visible if newly shown, or already visible and not newly hidden, so an id in
	// both lists ends up visible.
	val newVisibilityDiff = this.associate { column ->
		column.columnId to (makeVisibleCols.contains(column.columnId) || (column.visibility && !makeHiddenCols.contains(column.columnId)))
	}
	val newCreationVisibilityDiff = diffIdArray.createdIdsWithVisibilitiesAtIndices.mapValues {
		it.value.visibility
	}
	// On a duplicate id, the created column's visibility wins because the right-hand map
	// overrides.
	val finalVisibilityDiff = newVisibilityDiff + newCreationVisibilityDiff
	// An id found in neither map defaults to hidden.
	return this.map { it.columnId }.reorder(diffIdArray).map { columnId ->
		ViewColumn(
			columnId,
			finalVisibilityDiff[columnId] ?: false,
		)
	}
}
