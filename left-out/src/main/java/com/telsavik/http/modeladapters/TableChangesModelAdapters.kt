/*
 * Converts a realtime created-table payload into the app's Table and works down through its
 * external sync data. Each sync entry's data source config, column info and last failure are
 * converted, as is the table's sync target configuration. Nullable parts such as lock, failure
 * info and target configuration stay null through safe calls. Maps keep their keys, and only their
 * values are converted.
 */
package com.telsavik.http.modeladapters

import com.telsavik.airtable.model.lib.api.ExternalTableSyncDataSourceConfig
import com.telsavik.airtable.model.lib.api.ExternalTableSyncFailureInfo
import com.telsavik.airtable.model.lib.api.ExternalTableSyncInfo
import com.telsavik.airtable.model.lib.api.ExternalTableSyncTargetConfiguration
import com.telsavik.airtable.model.lib.api.ExternalTableSyncTargetConfigurationMetadata
import com.telsavik.airtable.model.lib.api.SyncSourceColumnInfo
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.http.models.ApiExternalTableSyncDataSourceConfig
import com.telsavik.http.models.ApiExternalTableSyncFailureInfo
import com.telsavik.http.models.ApiExternalTableSyncInfo
import com.telsavik.http.models.ApiExternalTableSyncTargetConfiguration
import com.telsavik.http.models.ApiExternalTableSyncTargetConfigurationMetadata
import com.telsavik.http.models.ApiSyncSourceColumnInfo
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.realtime.ApiCreatedTableJson

/**
 * externalTableSyncById is not nullable here, and an empty map simply gives an empty map.
 */
internal fun ApiCreatedTableJson.toAppModel() = Table(
  id = id,
  name = name,
  description = description,
  lock = lock?.toAppModel(),
  externalTableSyncById = externalTableSyncById.mapValues { it.value.toAppModel() },
  externalTableSyncTargetConfiguration = externalTableSyncTargetConfiguration?.toAppModel(),
)

/**
 * Times and sync state pass through unchanged; only nested objects are converted.
 */
internal fun ApiExternalTableSyncInfo.toAppModel() = ExternalTableSyncInfo(
  dataSourceConfig = dataSourceConfig.toAppModel(),
  syncState = syncState,
  lastFailureTime = lastFailureTime,
  lastFailureInfo = lastFailureInfo?.toAppModel(),
  lastSuccessTime = lastSuccessTime,
)

/**
 * The permission level is unwrapped with valueOrNull, so Table gets a plain nullable value. The
 * metadata converter below passes its level through as it is.
 */
internal fun ApiExternalTableSyncDataSourceConfig.toAppModel() = ExternalTableSyncDataSourceConfig(
  externalFieldIdByColumnId = externalFieldIdByColumnId,
  editableExternalFieldIds = editableExternalFieldIds,
  syncFrequency = syncFrequency,
  shouldSyncRowDeletions = shouldSyncRowDeletions,
  editSourceRecordPermissionLevel = editSourceRecordPermissionLevel.valueOrNull(),
  columnInfoByExternalFieldId = columnInfoByExternalFieldId.mapValues { (_, columnInfo) -> columnInfo.toAppModel() }
)

/**
 * type and typeOptions are converted by their own toAppModel functions.
 */
internal fun ApiSyncSourceColumnInfo.toAppModel() = SyncSourceColumnInfo(
  name = name,
  type = type.toAppModel(),
  typeOptions = typeOptions.toAppModel(),
)

internal fun ApiExternalTableSyncFailureInfo.toAppModel() = ExternalTableSyncFailureInfo(
  errorCode = errorCode,
)

/**
 * metadata is converted with no null check, unlike the nullable fields in the other converters.
 */
internal fun ApiExternalTableSyncTargetConfiguration.toAppModel() =
  ExternalTableSyncTargetConfiguration(
    authoritativeSourceIdByColumnId = authoritativeSourceIdByColumnId,
    metadata = metadata.toAppModel(),
  )

internal fun ApiExternalTableSyncTargetConfigurationMetadata.toAppModel() =
  ExternalTableSyncTargetConfigurationMetadata(
    editSourceRecordPermissionLevel = editSourceRecordPermissionLevel,
  )
