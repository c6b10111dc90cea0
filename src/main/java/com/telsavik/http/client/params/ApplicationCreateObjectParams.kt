/*
 * Serializable parameter record; name and numRows may be omitted when decoding.
 */
package com.telsavik.http.client.params

import kotlinx.serialization.Serializable

@Serializable data class ApplicationCreateObjectParams(
    val workspaceId: String,
    val name: String = "",
    val color: String,
    val numRows: Int = 0,
)
