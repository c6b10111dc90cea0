/*
 * Serializable request parameters with two maps, each keyed by row id and then by column id.
 */
package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class UpdateCellsParams(
    val cellValuesByRowIdThenColumnId: Map<RowId, Map<ColumnId, JsonElement?>>,
    val otOperationsByRowIdThenColumnId: Map<RowId, Map<ColumnId, JsonElement?>>,
)
