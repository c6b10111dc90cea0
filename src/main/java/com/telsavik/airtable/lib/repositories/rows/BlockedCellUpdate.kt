/*
 * Records a held-back cell update: the latest server value, an optional scheduled job, the last
 * local edit time and a blocked-update flag.
 */
package com.telsavik.airtable.lib.repositories.rows

import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonElement

data class BlockedCellUpdate(
    val latestServerCellValue: JsonElement?,
    val scheduledUpdate: Job?,
    val latestLocalUpdateTime: Long = System.currentTimeMillis(),
    val hasBlockedServerSideUpdate: Boolean = false,
)
