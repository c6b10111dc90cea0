/*
 * Holds a single required index as a String, not a number, when serialized.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiPageBundleIndexUpdatePayload(
    val index: String
)
