/*
 * Serializable parameter record; only workspaceId and color lack defaults, so callers must always
 * supply them.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationCreateObjectParams(
    val workspaceId: String,
    val name: String = "",
    val color: String,
    val numRows: Int = 0,
)
