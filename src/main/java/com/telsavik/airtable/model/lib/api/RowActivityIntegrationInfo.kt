/*
 * Holds a name, a type string and a deleted flag, serializable through kotlinx.serialization.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class RowActivityIntegrationInfo(
    val name: String,
    val type: String,
    val isDeleted: Boolean,
)
