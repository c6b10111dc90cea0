/*
 * Serializable payload giving a column's required new type, with type options and a raw-JSON
 * default that decode to null when absent.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiColumnType
import com.telsavik.http.models.ApiColumnTypeOptions
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiColumnUpdateConfig(
    val type: ApiColumnType,
    val typeOptions: ApiColumnTypeOptions? = null,
    val default: JsonElement? = null,
)
