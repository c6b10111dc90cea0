package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * Who last wrote an async cell value and when (epoch milliseconds).
 */
@Serializable
data class ApiAsyncCellAttribution(
    val userId: String? = null,
    val timestampMs: Long,
)
