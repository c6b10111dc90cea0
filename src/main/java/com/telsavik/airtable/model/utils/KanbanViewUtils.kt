/*
 * Sorts the active view's visible rows into Kanban stacks, keyed by each row's cell value in the
 * view's first group-level column. generateKanbanStacksFromActiveView reads the view from the
 * session and the active application from the repository. It builds the ordered stacks from
 * getStackOrder, then places each row through getGroupKeyAsString.
 * getRowIdGroupKeyForActiveKanbanView uses the same key extraction for a single row. Only SELECT
 * and COLLABORATOR columns pass isStackableInKanban.
 */
package com.telsavik.airtable.model.utils

import android.content.Context
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.component.view.airtableviews.kanban.stack.KanbanStackViewModel
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.session.sessionManager
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * A non-null availableVisibleRowIds replaces the view's own row ids, and then stacks left empty
 * are dropped from the result; otherwise every stack is returned, even empty ones.
 */
fun Context.generateKanbanStacksFromActiveView(
    availableVisibleRowIds: MutableList<String>? = null
): List<KanbanStackViewModel> {
    val sessionManager = getActiveSessionEntryPoint().sessionManager()
    val appRepository = getAppEntryPoint().applicationRepository()
    val rowRepository = getAppEntryPoint().rowRepository()

    val view = sessionManager.activeView
    val activeAppBlanket = appRepository.activeAppBlanket

    val visibleRowIds = if (availableVisibleRowIds != null) {
        availableVisibleRowIds
    } else {
        view?.visibleRowIds
    }

    val groupLevel = view?.groupLevelsCollection?.firstOrNull()
    val groupingColumn = groupLevel?.columnId?.let { columnId ->
        getAppEntryPoint().columnRepository().getColumn(
            applicationId = appRepository.getActiveApplicationId(),
            columnId = columnId.assertModelIdType(ColumnId::class.java)
        )
    }

    // An empty list comes back when there is no row list, no group level, or the column lookup
    // finds nothing.
    if (visibleRowIds == null || groupingColumn == null) {
        return emptyList()
    }

    if (!groupingColumn.isStackableInKanban()) {
        return emptyList()
    }

    // stackMap maps a group key to its index in stacks; slot 0 is the empty-key stack for rows
    // without a matching value.
    val stackMap = mutableMapOf<String, Int>()
    val stacks =
        mutableListOf(
            KanbanStackViewModel(
                columnId = groupingColumn.id ?: "",
                groupKey = "",
                rowIds = mutableListOf(),
            )
        )

    stackMap[""] = 0

    // The offset index + 1 skips slot 0. For example, choiceOrder [a, b] gives {"" to 0, a to 1, b
    // to 2}. A repeated value overwrites its map entry, so its earlier stack never receives rows.
    stacks += groupingColumn.getStackOrder(activeAppBlanket).mapIndexed { index, cellValue ->
        stackMap[cellValue] = index + 1
        KanbanStackViewModel(
            columnId = groupingColumn.id ?: "",
            groupKey = cellValue,
            rowIds = mutableListOf(),
        )
    }

    visibleRowIds.forEach { eachId ->
        val rowId = eachId.assertModelIdType(RowId::class.java)
        val cellValue = rowRepository.getCellValue(
            applicationId = appRepository.getActiveApplicationId().value,
            rowId = rowId.value,
            columnId = groupingColumn.id.assertModelIdType(ColumnId::class.java).value,
        )
        val stackKey = cellValue.getGroupKeyAsString()
        // Rows whose value has no matching stack fall into the empty stack at index 0
        val stackIndex = stackMap[stackKey] ?: 0

        (stacks.getOrNull(stackIndex)?.rowIds as? MutableList<String>)?.add(eachId)
    }

    return if (availableVisibleRowIds != null) {
        stacks.filter { it.rowIds.isNotEmpty() }
    } else {
        stacks
    }
}

/**
 * A missing choiceOrder or appBlanket gives an empty order, so every row lands in stack 0.
 */
private fun Column.getStackOrder(appBlanket: AppBlanket?): List<String> {
    return when (type) {
        ColumnType.SELECT -> {
            typeOptions?.choiceOrder ?: emptyList()
        }
        ColumnType.COLLABORATOR -> {
            appBlanket?.getCollaboratorIdsForKanban() ?: emptyList()
        }
        else -> {
            // Can't handle whatever this is
            emptyList()
        }
    }
}

/**
 * Returns "" when the view has no group level or the row has no cell value.
 */
fun Context.getRowIdGroupKeyForActiveKanbanView(rowId: String): String {
    val rowRepository = getAppEntryPoint().rowRepository()
    val appRepository = getAppEntryPoint().applicationRepository()
    val columnId = sessionManager.activeView
        ?.groupLevelsCollection
        ?.firstOrNull()
        ?.columnId
        ?: return ""

    val choice =
        rowRepository.getCellValue(
            applicationId = appRepository.getActiveApplicationId().value,
            rowId = rowId.assertModelIdType(RowId::class.java).value,
            columnId = if (columnId.isEmpty()) {
                AirtableModelId.create(ColumnId::class.java)
            } else {
                columnId.assertModelIdType(ColumnId::class.java)
            }.value
        ) ?: return ""

    return choice.getGroupKeyAsString()
}

/**
 * Null, JsonNull and any element whose asStringOrNull is null all map to "", which is the key of
 * the empty-key stack.
 */
fun JsonElement?.getGroupKeyAsString(): String = when {
    this == null || this is JsonNull -> ""
    this.asStringOrNull() != null -> this.asStringOrNull()!!
    else -> ""
}

/**
 * These two types match the non-empty branches of getStackOrder.
 */
fun Column.isStackableInKanban() =
    this.type == ColumnType.SELECT
            || this.type == ColumnType.COLLABORATOR
