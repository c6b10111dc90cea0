/*
 * Holds an external table sync's settings as a kotlinx-serializable data class: source type,
 * column-to-external-field mapping, frequency, row-deletion handling and editing options.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * When decoding, missing map and list keys take their empty defaults and the two ApiOptional
 * fields stay None, so a missing key can be told apart from one that is present.
 */
@Serializable
data class ApiExternalTableSyncDataSourceConfig(
    val dataSourceType: ApiDataSourceType,
    val externalFieldIdByColumnId: Map<String, String> = emptyMap(),
    val syncFrequency: String,
    val shouldSyncRowDeletions: Boolean,
    // Omitted from the output entirely when not set.
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val editSourceRecordPermissionLevel: ApiOptional<String> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val columnInfoByExternalFieldId: ApiOptional<Map<String, ApiSyncSourceColumnInfo>> = ApiOptional.None,
    val editableExternalFieldIds: List<String> = emptyList(),
)
