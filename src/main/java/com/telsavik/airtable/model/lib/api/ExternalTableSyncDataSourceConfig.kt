/*
 * Describes how a synced table maps its columns to external source fields and how the sync
 * behaves.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

/**
 * Editable fields, permission level and column info may be left out of the input, in which case
 * their defaults apply.
 */
@Serializable
data class ExternalTableSyncDataSourceConfig(
  val externalFieldIdByColumnId: Map<String, String>,
  val editableExternalFieldIds: List<String> = emptyList(),
  val syncFrequency: String,
  val shouldSyncRowDeletions: Boolean,
  val editSourceRecordPermissionLevel: String? = PermissionLevel.NONE.jsonString,
  val columnInfoByExternalFieldId: Map<String, SyncSourceColumnInfo> = emptyMap(),
)
