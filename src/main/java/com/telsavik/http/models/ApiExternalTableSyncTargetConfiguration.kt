/*
 * Serializable sync target settings: a sync state, nested metadata, and a map keyed by column id.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiExternalTableSyncTargetConfiguration(
  val syncState: ApiExternalSyncState,
  val authoritativeSourceIdByColumnId: Map<String, String>,
  val metadata: ApiExternalTableSyncTargetConfigurationMetadata,
)
