/*
 * Serializable record of one cell's new value as raw JSON, accepting any shape, plus its update
 * timestamp as a string.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiExternalTableSyncUpdatedCellState(
    val updatedCellValue: JsonElement,
    val updateTimestamp: String,
)
