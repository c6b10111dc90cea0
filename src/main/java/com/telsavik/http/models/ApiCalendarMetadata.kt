/*
 * Serializable model whose only field is the list of date column ranges for calendar metadata.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiCalendarMetadata(
    val dateColumnRanges: List<ApiDateColumnRange>,
)
