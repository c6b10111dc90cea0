package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

/**
 * Data class representing external resource info without the ID.
 */
@Serializable
data class ApiExternalResourceInfoWithoutId(
    val externalTableSyncId: String,
    val isExternalResourceAvailable: Boolean,
    val updatedCellStateByColumnId: Map<String, ApiExternalTableSyncUpdatedCellState>,
)
