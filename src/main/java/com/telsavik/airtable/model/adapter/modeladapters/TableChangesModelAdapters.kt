/*
 * Converts the HTTP models for a newly created table and its external sync settings into app-model
 * types. The table conversion hands each nested part to the matching toAppModel here. Sync entries
 * pass through sync info, then data-source config, then per-field column info, while failure info
 * and the target configuration with its metadata branch off separately. Optional parts stay null
 * through safe calls, and wrapped fields are unwrapped with valueOrNull or valueOrEmpty along the
 * way.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.model.lib.api.ExternalTableSyncDataSourceConfig
import com.telsavik.airtable.model.lib.api.ExternalTableSyncFailureInfo
import com.telsavik.airtable.model.lib.api.ExternalTableSyncInfo
import com.telsavik.airtable.model.lib.api.ExternalTableSyncTargetConfiguration
import com.telsavik.airtable.model.lib.api.ExternalTableSyncTargetConfigurationMetadata
import com.telsavik.airtable.model.lib.api.SyncSourceColumnInfo
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.http.models.ApiColumnTypeOptions
import com.telsavik.http.models.ApiExternalTableSyncDataSourceConfig
import com.telsavik.http.models.ApiExternalTableSyncFailureInfo
import com.telsavik.http.models.ApiExternalTableSyncInfo
import com.telsavik.http.models.ApiExternalTableSyncTargetConfiguration
import com.telsavik.http.models.ApiExternalTableSyncTargetConfigurationMetadata
import com.telsavik.http.models.ApiSyncSourceColumnInfo
import com.telsavik.http.models.common.valueOrEmpty
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.realtime.ApiCreatedTableJson

/**
 * The lock goes to a toAppModel overload that takes it as an argument rather than to an extension,
 * and it stays null when the JSON has no lock.
 */
fun ApiCreatedTableJson.toAppModel(): Table {
    return Table(
        id = id,
        name = name,
        description = description,
        lock = lock?.let { toAppModel(it) },
        externalTableSyncById = externalTableSyncById.mapValues {
            // mapValues keeps every sync id key and converts only the value, so the result has the
            // same keys and size as the source map.
            it.value.toAppModel()
        },
        externalTableSyncTargetConfiguration = externalTableSyncTargetConfiguration?.toAppModel()
    )
}

fun ApiExternalTableSyncInfo.toAppModel(): ExternalTableSyncInfo {
    return ExternalTableSyncInfo(
        dataSourceConfig = dataSourceConfig.toAppModel(),
        syncState = syncState,
        lastFailureTime = lastFailureTime,
        lastFailureInfo = lastFailureInfo?.toAppModel(),
        lastSuccessTime = lastSuccessTime
    )
}

fun ApiExternalTableSyncDataSourceConfig.toAppModel(): ExternalTableSyncDataSourceConfig {
    return ExternalTableSyncDataSourceConfig(
        externalFieldIdByColumnId = externalFieldIdByColumnId,
        editableExternalFieldIds = editableExternalFieldIds,
        syncFrequency = syncFrequency,
        shouldSyncRowDeletions = shouldSyncRowDeletions,
        editSourceRecordPermissionLevel = editSourceRecordPermissionLevel.valueOrNull(),
        columnInfoByExternalFieldId = columnInfoByExternalFieldId.valueOrEmpty().mapValues {
            // valueOrEmpty unwraps the field so mapValues can run on it directly; each external
            // field id keeps its key and gets a converted column info.
            it.value.toAppModel()
        }
    )
}

fun ApiSyncSourceColumnInfo.toAppModel(): SyncSourceColumnInfo {
    return SyncSourceColumnInfo(
        name = name,
        type = type.toAppModel(),
        typeOptions = toAppModel(typeOptions ?: ApiColumnTypeOptions()),
    )
}

fun ApiExternalTableSyncFailureInfo.toAppModel(): ExternalTableSyncFailureInfo {
    return ExternalTableSyncFailureInfo(
        errorCode = errorCode
    )
}

fun ApiExternalTableSyncTargetConfiguration.toAppModel(): ExternalTableSyncTargetConfiguration {
    return ExternalTableSyncTargetConfiguration(
        authoritativeSourceIdByColumnId = authoritativeSourceIdByColumnId,
        metadata = metadata.toAppModel()
    )
}

fun ApiExternalTableSyncTargetConfigurationMetadata.toAppModel(): ExternalTableSyncTargetConfigurationMetadata {
    return ExternalTableSyncTargetConfigurationMetadata(
        editSourceRecordPermissionLevel = editSourceRecordPermissionLevel
    )
}
