/*
 * Serializable payload holding one required name string, with no default value.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiPageNameUpdatePayload(
    val name: String
)
