/*
 * Supplies helpers for building levels row states. It can clear search text from query container
 * sources, pick which columns a row may display, and collect the row ids already placed in a
 * row-state tree. assignedRowIds walks nested parent and group states recursively.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementState.Loaded.LevelsPageElementRowState
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementState.Loaded.LevelsPageElementRowState.GroupRowState
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementState.Loaded.LevelsPageElementRowState.LeafRowState
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementState.Loaded.LevelsPageElementRowState.ParentRowState
import com.telsavik.airtable.interfaces.layout.elements.levels.LevelsPageElementState.Loaded.LevelsPageElementRowState.UnassignedRowState
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.http.models.ApiTextValidatorName

private const val MAX_COMMENT_COUNT_TO_DISPLAY = 99

/**
 * These column types are never shown in rows and are removed before the URL check.
 */
private val InvalidRowDisplayColumnTypes = setOf(
    ColumnType.BUTTON,
)

/**
 * Keeps every key and clears the search text in each value.
 */
internal fun Map<PageElementOutputId, QueryContainerSources>.stripSearchText():
    Map<PageElementOutputId, QueryContainerSources> = mapValues { it.value.stripSearchText() }

/**
 * copy keeps every other field and sets only searchText to null.
 */
internal fun QueryContainerSources.stripSearchText() = copy(
    searchText = null,
)

// Remove columns which are invalid for display in rows
internal fun List<Column>.takeRowDisplayColumns(amount: Int): List<Column> = filterNot {
    // Filtering runs before take, so amount counts only displayable columns. For example, [BUTTON,
    // non-URL TEXT, NUMBER] with amount 1 gives [non-URL TEXT].
    it.type in InvalidRowDisplayColumnTypes
}.filterNot {
    // URLs are not valid for display in row lists.
    it.type == ColumnType.TEXT && it.typeOptions?.validatorName == ApiTextValidatorName.URL.serializedName
}.take(amount)

/**
 * Because the result is a set, an id reached through several states appears only once.
 */
internal fun List<LevelsPageElementRowState>.assignedRowIds(): Set<RowId> = buildSet {
    this@assignedRowIds.forEach { state ->
        when (state) {
            is LeafRowState -> add(state.row.id.assertModelIdType(RowId::class.java))
            is ParentRowState -> {
                // A parent's descendants are added first and then its own rowId. Unassigned states
                // add nothing, and groups add only their children.
                addAll(state.children.assignedRowIds())
                add(state.rowId)
            }
            is UnassignedRowState -> Unit
            is GroupRowState -> addAll(state.children.assignedRowIds())
        }
    }
}
