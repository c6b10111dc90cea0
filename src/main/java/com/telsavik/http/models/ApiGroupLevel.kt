/*
 * Serializable group level that ties its own id to a column id and an ApiOrder value.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiGroupLevel(
    val id: String,
    val columnId: String,
    val order: ApiOrder,
)
