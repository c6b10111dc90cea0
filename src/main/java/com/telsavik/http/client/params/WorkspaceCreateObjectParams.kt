/*
 * Holds a single name value as a kotlinx-serializable parameter object.
 */
package com.telsavik.http.client.params

import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceCreateObjectParams(
    val name: String = "",
)
