package com.telsavik.airtable.model.lib.events

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId

/**
 * Interface to represent a domain event, for communication across layers.
 */
sealed interface Event {

    /**
     * Returns true if this event matches ids if they are non-null and otherwise returns true.
     */
    @Suppress("BooleanMethodIsAlwaysInverted")
    fun isValidForIds(
        tableId: String? = null,
        viewId: ViewId? = null,
        rowId: String? = null,
        columnId: String? = null,
    ): Boolean {
        // sequenceOf evaluates every check up front, so all four run even after one fails. A null
        // id means "no filter" and counts as a match.
        val isValidForIds = sequenceOf(
            when (tableId) {
                null -> true
                else -> isValidForTableId(tableId)
            },
            when (viewId) {
                null -> true
                else -> isValidForViewId(viewId)
            },
            when (rowId) {
                null -> true
                else -> isValidForRowId(rowId)
            },
            when (columnId) {
                null -> true
                else -> isValidForColumnId(columnId)
            },
        )
        // Any mismatch rejects the event. With all ids null, the event always passes.
        return isValidForIds.all { it }
    }

    /**
     * Returns false only if this event carries a different tableId
     */
    fun isValidForTableId(tableId: String): Boolean {
        // Only events implementing HasTableId are tested. Others, even with a tableId property,
        // match every table.
        return (this as? HasTableId)?.let { hasTableId ->
            hasTableId.tableId == tableId
        } ?: true
    }

    /**
     * Returns false only if this event carries a different viewId
     */
    fun isValidForViewId(viewId: ViewId): Boolean {
        // Events without HasViewId match every view.
        return (this as? HasViewId)?.let { hasViewId ->
            hasViewId.viewId == viewId
        } ?: true
    }

    /**
     * Returns false only if this event carries a different rowId
     */
    fun isValidForRowId(rowId: String): Boolean {
        // Only HasSpecificRowId is checked; HasRowIds sets are never consulted here.
        return (this as? HasSpecificRowId)?.let { hasRowId ->
            hasRowId.rowId == rowId
        } ?: true
    }

    /**
     * Returns false only if this event carries a different columnId
     */
    fun isValidForColumnId(columnId: String): Boolean {
        // Events without HasSpecificColumnId match every column.
        return (this as? HasSpecificColumnId)?.let { hasColumnId ->
            hasColumnId.columnId == columnId
        } ?: true
    }

    /**
     * This overload has no viewId filter. It short-circuits, so later checks are skipped once one
     * fails.
     */
    fun isValidForIds(
        tableId: String? = null,
        rowId: RowId? = null,
        columnId: String? = null,
    ): Boolean {
        // A RowId is matched by its string value against HasSpecificRowId.rowId.
        return (tableId == null || isValidForTableId(tableId)) &&
            (rowId == null || isValidForRowId(rowId.value)) &&
            (columnId == null || isValidForColumnId(columnId))
    }
}
