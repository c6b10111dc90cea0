/*
 * Serializable holder for one column name, an element of ApiColumnUpdates.updateColumnName.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiColumnUpdateName(
    val name: String,
)
