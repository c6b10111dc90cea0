/*
 * Holds a single required icon string, serialized under the key "icon".
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiPageBundleIconUpdatePayload(
    val icon: String,
)
