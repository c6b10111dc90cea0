/*
 * Serializable payload carrying a single user id string for a workspace update.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiWorkspaceUpdateUnshareWithUser(
    val userId: String,
)
