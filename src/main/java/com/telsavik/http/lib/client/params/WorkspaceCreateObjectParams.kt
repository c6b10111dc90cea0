/*
 * Serializable parameters for creating a workspace object, carrying only a name that has a
 * default.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceCreateObjectParams(
    val name: String = "",
)
