/*
 * Serializable pair of a column-to-authoritative-source ID map and its sync-target metadata.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class ExternalTableSyncTargetConfiguration(
    val authoritativeSourceIdByColumnId: Map<String, String>,
    val metadata: ExternalTableSyncTargetConfigurationMetadata,
)
