/*
 * Decoding requires both id and createdTime, since neither has a default value.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiRowCreatedPayload(
    val id: String,
    val createdTime: String,
)
