/*
 * Serializable payload grouping lookup-cell changes into added, moved and removed foreign rows,
 * plus updated lookup values.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so a payload decoded without a key gets an empty list for it.
 */
@Serializable
data class ApiLookupCellChangesPayload(
    val addedForeignRows: List<ApiLookupCellChangesPayloadAddedForeignRow> = emptyList(),
    val movedForeignRows: List<ApiLookupCellChangesPayloadMovedForeignRow> = emptyList(),
    val removedForeignRowIds: List<RowId> = emptyList(),
    val updatedLookupValues: List<ApiLookupCellChangesPayloadUpdatedLookupValue> = emptyList(),
)
