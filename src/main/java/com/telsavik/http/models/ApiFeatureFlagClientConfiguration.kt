/*
 * Serializable flag settings whose fields all default to null, so any of them may be omitted.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiFeatureFlagClientConfiguration(
    val trafficLevel: Long? = null,
    val winningVariant: String? = null,
    val precalculatedVariant: ApiSelectedVariant? = null,
)
