/*
 * Nested serializable sync options; frequency and permission level are unchecked plain strings.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiExternalTableSyncTargetConfigurationMetadata(
  val syncFrequency: String,
  val shouldSyncRowDeletions: Boolean,
  val editSourceRecordPermissionLevel: String,
)
