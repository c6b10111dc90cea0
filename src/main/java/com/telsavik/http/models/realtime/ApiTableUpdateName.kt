/*
 * Serializable model wrapping a single table name string.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiTableUpdateName(
    val name: String,
)
