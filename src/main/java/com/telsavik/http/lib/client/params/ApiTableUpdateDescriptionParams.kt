/*
 * Serializable parameters that carry a table's description, which may be null.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class ApiTableUpdateDescriptionParams(
    val description: String?,
)
