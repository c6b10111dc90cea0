/*
 * Holds one table row as read over the HTTP API: its id, its creation time as text and its cell
 * values as raw JSON keyed by column id. Async cell metadata, comment counts and external resource
 * info are optional.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The opt-in is needed because EncodeDefault is an experimental kotlinx.serialization API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ApiTableReadDataRowJson(
    val id: RowId,
    val createdTime: String,
    val cellValuesByColumnId: Map<ColumnId, JsonElement?> = emptyMap(),
    // Left out of the output entirely while no value is present.
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val asyncCellMetadataByColumnId: ApiOptional<Map<ColumnId, ApiAsyncCellMetaData>> = ApiOptional.None,
    val commentCounts: ApiTableReadRowCommentCounts? = null,
    val externalResourceInfo: ApiExternalResourceInfo? = null,
)
