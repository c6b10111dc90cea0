/*
 * Serializable page change record: type, name and index must be present as strings, while
 * description defaults to null.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiPageChangeMetadata(
    val type: String,
    val name: String,
    val description: String? = null,
    val index: String,
)
