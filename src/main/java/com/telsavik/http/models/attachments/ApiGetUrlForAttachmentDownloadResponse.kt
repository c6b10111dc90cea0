/*
 * Serializable response holding a single url string, which is required when decoding.
 */
package com.telsavik.http.models.attachments

import kotlinx.serialization.Serializable

@Serializable
data class ApiGetUrlForAttachmentDownloadResponse(
    val url: String,
)
