/*
 * Serializable request parameters carrying cell values and otOperations, each keyed first by row
 * and then by column.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Cell values may be null, and so may a row's whole cell-value map; otOperations entries may be
 * null, but a row's operations map may not.
 */
@Serializable
data class UpdateCellsParams(
    val cellValuesByRowIdThenColumnId: Map<RowId, Map<ColumnId, JsonElement?>?>,
    val otOperationsByRowIdThenColumnId: Map<RowId, Map<ColumnId, JsonElement?>>,
)
