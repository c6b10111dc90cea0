package com.telsavik.airtable.interfaces.layout.elements.kanban

import com.telsavik.airtable.R
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.vislist.group.GroupKey

import kotlinx.serialization.json.JsonNull

/**
 * Stands in for rows whose grouping cell has no value: null id and a JsonNull value.
 */
internal val emptyValueGroupKey: GroupKey<Any?> = GroupKey(keyValue = null, jsonValue = JsonNull, serializedValue = "")

/**
 * Picks the empty stack's header text by grouping column type; a null type falls back to the
 * select wording.
 */
internal fun getEmptyStackLabel(groupingColumnType: ColumnType?): Int {
    return when (groupingColumnType) {
        ColumnType.COLLABORATOR -> R.string.kanban_stack_header_empty_collab
        ColumnType.FOREIGN_KEY -> R.string.kanban_stack_header_empty_foreign_key
        else -> R.string.kanban_stack_header_empty_select
    }
}
