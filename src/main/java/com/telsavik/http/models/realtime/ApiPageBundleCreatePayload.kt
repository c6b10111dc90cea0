/*
 * Serializable data for creating a page bundle; the two publish times default to null, so input
 * may omit them.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
data class ApiPageBundleCreatePayload(
    val index: String,
    val name: String,
    val description: String?,
    val color: String,
    val icon: String,
    val firstPagePublishedTime: String? = null,
    val lastPublishedTime: String? = null,
)
