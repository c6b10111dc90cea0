/*
 * Serializable payload carrying a column's description; a missing field decodes to null.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiColumnUpdateDescription(
    val description: String? = null,
)
