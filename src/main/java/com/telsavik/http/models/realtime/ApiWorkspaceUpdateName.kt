/*
 * Serializable payload whose only field is a workspace name string.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiWorkspaceUpdateName(
    val name: String,
)
