/*
 * Serializable record of one updated cell; its value is held as raw JSON, so any cell type fits.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiExternalTableSyncUpdatedCellState(
    val updatedTimestamp: String,
    val updatedCellValue: JsonElement?,
    val isSaveInProgress: Boolean? = null,
)
