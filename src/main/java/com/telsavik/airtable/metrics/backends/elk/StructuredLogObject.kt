package com.telsavik.airtable.metrics.backends.elk

import kotlinx.serialization.Serializable

/**
 * Structured log object for ELK backend.
 */
@Serializable
data class StructuredLogObject(
    val androidAppVersion: String,
    val userId: String? = null,
    val actionId: String? = null,
    val durationMs: Long? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val stepLabel: String? = null,
    val isMobile: Boolean = true,
    val clientCodeVersion: String = "",
)
