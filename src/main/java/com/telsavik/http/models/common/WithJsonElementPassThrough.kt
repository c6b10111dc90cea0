package com.telsavik.http.models.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Holds a value's raw JSON together with its parsed form.
 */
@Serializable(with = WithJsonElementPassThroughSerializer::class)
data class WithJsonElementPassThrough<T>(
    val passThrough: JsonElement,
    val parsed: T,
)
