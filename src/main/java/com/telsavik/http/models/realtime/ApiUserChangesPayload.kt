/*
 * Serializable wrapper for optional user updates; an absent or null field leaves updated as null.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.realtime.request.ApiUserUpdates
import kotlinx.serialization.Serializable

@Serializable
data class ApiUserChangesPayload(
    val updated: ApiUserUpdates? = null,
)
