/*
 * Serializable wrapper for an optional list of ApiDateColumnRange; a missing key decodes as null.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiDateColumnRange
import kotlinx.serialization.Serializable

@Serializable
data class ApiViewUpdateCalendarDateColumnRanges(
    val dateColumnRanges: List<ApiDateColumnRange>? = null,
)
