/*
 * Serializable holder for a single edit-source-record permission level string.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class ExternalTableSyncTargetConfigurationMetadata(
    val editSourceRecordPermissionLevel: String,
)
