/*
 * Serializable column change: a destroyed flag, a created column, or updates.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiColumn
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any may be omitted.
 */
@Serializable
data class ApiColumnChangesPayload(
    val destroyed: Boolean = false,
    val created: ApiColumn? = null,
    val updated: ApiColumnUpdates? = null
)
