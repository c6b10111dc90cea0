/*
 * Serializable payload with a single name string, required on decoding because it has no default.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiViewUpdateName(
    val name: String,
)
