/*
 * Holds a single required name string, serialized under the key "name".
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiPageBundleNameUpdatePayload(
    val name: String,
)
