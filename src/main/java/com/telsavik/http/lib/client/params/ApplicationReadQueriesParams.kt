/*
 * Bundles a list of ApiQuery values with a boolean realtime-updates flag, serializable through
 * kotlinx.serialization.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.http.models.query.ApiQuery
import kotlinx.serialization.Serializable

@Serializable
data class ApplicationReadQueriesParams(
    val queries: List<ApiQuery>,
    val subscribeToRealtimeUpdates: Boolean,
)
