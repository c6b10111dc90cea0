/*
 * Serializable model pairing an external table sync id with resource availability and per-column
 * updated cell states.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.ExternalTableSyncId
import kotlinx.serialization.Serializable

/**
 * A missing column map decodes as empty.
 */
@Serializable
public data class ApiExternalResourceInfo(
    val externalTableSyncId: ExternalTableSyncId,
    val isExternalResourceAvailable: Boolean,
    val updatedCellStateByColumnId: Map<String, ApiExternalTableSyncUpdatedCellState> = mapOf()
)
