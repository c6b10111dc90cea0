/*
 * Serializable parameters holding one required model identifier as a plain string.
 */
package com.telsavik.http.lib.client.params

import kotlinx.serialization.Serializable

@Serializable
data class RequestAccessParams(
    val modelId: String,
)
