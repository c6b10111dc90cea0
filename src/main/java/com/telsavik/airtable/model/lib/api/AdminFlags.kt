/*
 * Serializable settings for external table syncs, read from upper-case JSON keys; a field missing
 * from the JSON takes its default of 10.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminFlags(
    /* External Sync Table Flags */
    @SerialName("EXTERNAL_TABLE_SYNCS_IGNORE_SAR_MAX_CELLS_TO_WATCH")
    val externalTableSyncsIgnoreSarMaxCellsToWatch: Int = 10,

    @SerialName("EXTERNAL_TABLE_SYNCS_IGNORE_SAR_TIMEOUT_IN_SECONDS")
    val externalTableSyncsIgnoreSarTimeoutInSeconds: Int = 10,
)
