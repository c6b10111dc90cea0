/*
 * Serializable payload mapping each external table sync id to its sync info.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ExternalTableSyncId
import com.telsavik.http.models.ApiExternalTableSyncInfo
import kotlinx.serialization.Serializable

/**
 * An absent map field decodes as an empty map, not null.
 */
@Serializable
public data class ApiTableUpdateExternalSyncById(
	val externalTableSyncById: Map<ExternalTableSyncId, ApiExternalTableSyncInfo> = emptyMap(),
)
