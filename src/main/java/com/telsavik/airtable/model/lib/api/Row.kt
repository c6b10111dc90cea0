package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement

/**
 * Every field has a default, so a row missing from the payload decodes as empty.
 * isPossiblyOutOfDate is never read from JSON and is always false after decoding.
 */
@Serializable
data class Row(
    val id: String = "",
    val cellValuesByColumnId: Map<String, JsonElement?> = emptyMap(),
    val asyncCellMetadataByColumnId: Map<ColumnId, AsyncCellMetaData> = emptyMap(),
    @Transient // don't serialize this field
    val isPossiblyOutOfDate: Boolean = false,
) {
    @Deprecated("Use typed column ID instead.")
    fun getCellValueByColumnId(id: String?) = id?.let { cellValuesByColumnId[it] }

    /**
     * Returns null both for an absent column and a stored null.
     */
    fun getCellValueByColumnId(id: ColumnId) = cellValuesByColumnId[id.value]
}
