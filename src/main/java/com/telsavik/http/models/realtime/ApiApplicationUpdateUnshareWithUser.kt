/*
 * Serializable payload holding one user id as a plain string, not a typed UserId.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiApplicationUpdateUnshareWithUser(
    val userId: String,
)
