/*
 * Flattens the active view's rows into one display list of GroupHeader entries and row id strings
 * for grouped views. Each row's group path is compared with the previous row's headers, and a
 * GroupHeader carrying only the levels that changed is put before the row. Running header objects
 * gain one count per row while they stay current.
 */
package com.telsavik.airtable.model.utils

import com.telsavik.airtable.model.lib.api.GroupHeader
import com.telsavik.airtable.model.lib.api.GroupHeaderLevel
import com.telsavik.airtable.model.lib.api.GroupLevel
import com.telsavik.airtable.model.session.mobileSessionManagerInstance
import kotlinx.serialization.json.JsonElement

fun generateGroupedActiveViewList(
    availableVisibleRowIds: List<String>? = null
): List<Any> {

    val activeView = mobileSessionManagerInstance.activeView
    // An explicit list takes priority over the active view's visible rows.
    val rowIds = availableVisibleRowIds ?: activeView?.visibleRowIds
    return generateListOfGroupHeadersAndRowIds(
        rowIds,
        activeView?.groupPathsByRowId,
        activeView?.groupLevelsCollection
    )
}

private fun generateListOfGroupHeadersAndRowIds(
    visibleRowIds: List<String>?,
    groupPathsByRowId: Map<String, List<JsonElement>>?,
    groupLevelsCollection: List<GroupLevel>?
): List<Any> {

    val groupedListOfRowIds = mutableListOf<Any>()

    // With no grouping data the rows come back ungrouped, and null rows give an empty list.
    if (visibleRowIds.isNullOrEmpty() || groupPathsByRowId.isNullOrEmpty() || groupLevelsCollection.isNullOrEmpty()) {
        return visibleRowIds ?: emptyList()
    }

    var previousGroupHeaders = mutableListOf<GroupHeaderLevel>()
    for (rowId in visibleRowIds) {
        // A row absent from the map gets no header, but the running headers still count it.
        val groupPathElementsForRow: List<JsonElement> = groupPathsByRowId[rowId] ?: emptyList()

        var hasDivergedFromPreviousPath = false
        val currentGroupHeaders = mutableListOf<GroupHeaderLevel?>()
        for ((index, groupPathElement) in groupPathElementsForRow.withIndex()) {
            // Once one depth differs, every deeper depth gets a new header even with equal keys,
            // since it sits under a new parent. Example: after path [X,P], a row with [X,Q] emits
            // only Q.
            if (hasDivergedFromPreviousPath ||
                previousGroupHeaders.size <= index ||
                previousGroupHeaders[index].groupKey != groupPathElement
            ) {
                currentGroupHeaders.add(
                    GroupHeaderLevel(
                        depth = index,
                        columnId = groupLevelsCollection[index].columnId,
                        groupKey = groupPathElement,
                        count = 0
                    )
                )
                hasDivergedFromPreviousPath = true
            } else {
                currentGroupHeaders.add(null)
            }
        }
        // Add the updated group headers as a group header row to the list of row ids.
        val nonNullGroupHeaders = currentGroupHeaders.filterNotNull()
        if (nonNullGroupHeaders.isNotEmpty()) {
            groupedListOfRowIds.add(GroupHeader(nonNullGroupHeaders))
        }

        // Update the running list of the group path elements for the previous row (to compare with on the next iteration).
        previousGroupHeaders = if (previousGroupHeaders.size == 0) {
            currentGroupHeaders.filterNotNull().toMutableList()
        } else {
            for (groupHeader in currentGroupHeaders.filterNotNull()) {
                previousGroupHeaders[groupHeader.depth] = groupHeader
            }
            previousGroupHeaders
        }
        // Update the running group header counts going down the list.
        for (groupHeader in previousGroupHeaders) {
            groupHeader.count += 1
        }

        // Finally add the row id to the grouped list.
        groupedListOfRowIds.add(rowId)
    }

    return groupedListOfRowIds
}
