package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.UserId
import kotlinx.serialization.Serializable

/**
 * Who last generated an AI cell, and when.
 */
@Serializable
data class AsyncCellAttribution(
    val timestampMs: Long,
    val userId: UserId,
)
