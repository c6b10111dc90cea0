/*
 * Serializable wrapper for one required ColumnId, decoded with that type's own serializer.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

@Serializable
data class ApiRowDestroyAsyncCellMedaData(
    val columnId: ColumnId,
)
