/*
 * Describes one realtime change to a page bundle, decoded with kotlinx.serialization.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so omitted JSON keys decode to false, null or an empty page map.
 */
@Serializable
data class ApiPageBundleChangesPayload(
    val destroyed: Boolean = false,
    val created: ApiPageBundleCreatePayload? = null,
    val updated: ApiPageBundleUpdateChangesPayload? = null,
    val pages: Map<String, ApiPageChangesPayload> = emptyMap(),
)
