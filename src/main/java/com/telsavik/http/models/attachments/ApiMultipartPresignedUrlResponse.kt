/*
 * Serializable response wrapping one presignedUrl string, read from the JSON key of the same name.
 */
package com.telsavik.http.models.attachments

import kotlinx.serialization.Serializable

@Serializable
data class ApiMultipartPresignedUrlResponse(
    val presignedUrl: String,
)
