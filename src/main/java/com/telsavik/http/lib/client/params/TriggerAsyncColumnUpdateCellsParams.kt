/*
 * Serializable request parameters mapping each column id to a list of row ids.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable

@Serializable
data class TriggerAsyncColumnUpdateCellsParams(
    val rowIdsByColumnId: Map<ColumnId, List<RowId>>,
)
