/*
 * Holds the serializable request body for a manual sort update: a column, a placement, a target
 * row and the rows involved.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.table.ApiManualSortPlacement
import kotlinx.serialization.Serializable

@Serializable
data class ApiUpdateManualSortParams(
        val columnId: ColumnId,
        val placement: ApiManualSortPlacement,
        val targetRowId: RowId,
        val rowIds: List<RowId>,
)
