/*
 * Models a table row as serializable data whose cell values are keyed by column id strings. Every
 * helper returns a new Row built with copy and fresh maps, so the receiver is never changed. Cells
 * can be read by raw or typed column id. Merging requires equal ids, and the newer row wins.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement

/**
 * Every property has a default, so decoding accepts JSON that omits any of them, and
 * isPossiblyOutOfDate always decodes as false.
 */
@Serializable
data class Row(
    val id: String = "",
    val cellValuesByColumnId: Map<String, JsonElement?> = emptyMap(),
    val asyncCellMetadataByColumnId: Map<ColumnId, AsyncCellMetaData> = emptyMap(),
    @Transient // don't serialize this field
    val isPossiblyOutOfDate: Boolean = false,
) {
    /**
     * A null id returns null without a map lookup.
     */
    @Deprecated("Use typed column ID instead.")
    fun getCellValueByColumnId(id: String?) = id?.let { cellValuesByColumnId[it] }

    /**
     * Returns null both when the column is absent and when its stored value is null.
     */
    fun getCellValueByColumnId(id: ColumnId) = cellValuesByColumnId[id.value]
}

val Row.typedId get() = assertModelIdType(id, RowId::class.java).value
fun Row.replaceCellValue(columnId: String?, cellValue: JsonElement?): Row {
    // A null column id returns the receiver itself. A null cellValue is stored as a key with a
    // null value, not removed.
    if (columnId == null) return this
    val newCellValuesByColumnId = cellValuesByColumnId.toMutableMap()
    newCellValuesByColumnId[columnId] = cellValue
    return copy(cellValuesByColumnId = newCellValuesByColumnId)
}
/**
 * Merges two rows that have the same [Row.id]. Cell values of [newRow] take precedence over those of the receiver,
 * so this is not commutative. The async cell metadata of [newRow] is used unless it is empty.
 */
fun Row.mergeCellData(newRow: Row): Row = mergeRowsCellData(this, newRow)

private fun mergeRowsCellData(oldRow: Row, newRow: Row): Row {
    // Mismatched ids throw IllegalStateException.
    if (oldRow.id != newRow.id) error("Only merge two rows with the same ID")
    val mergedCellValuesByColumnId = oldRow.cellValuesByColumnId.toMutableMap()
    // putAll lets the new row override, e.g. old {a:1, b:2} plus new {b:3} gives {a:1, b:3}.
    mergedCellValuesByColumnId.putAll(newRow.cellValuesByColumnId)

    newRow.asyncCellMetadataByColumnId.let { freshAsyncCellMetadataByColumnId ->
        val asyncCellMetadataByColumnIdToUse = freshAsyncCellMetadataByColumnId
            .takeIf { it.isNotEmpty() }
            ?: oldRow.asyncCellMetadataByColumnId

        // Copying newRow means its id and isPossiblyOutOfDate flag are kept.
        return newRow.copy(
            cellValuesByColumnId = mergedCellValuesByColumnId,
            asyncCellMetadataByColumnId = asyncCellMetadataByColumnIdToUse
        )
    }
}
