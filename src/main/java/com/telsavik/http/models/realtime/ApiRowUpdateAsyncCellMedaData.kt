/*
 * Serializable pairing of a column id with its async cell metadata, for realtime row update
 * payloads.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiAsyncCellMetaData
import kotlinx.serialization.Serializable

@Serializable
data class ApiRowUpdateAsyncCellMedaData(
    val columnId: ColumnId,
    val asyncCellMetadata: ApiAsyncCellMetaData,
)
