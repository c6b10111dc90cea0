package com.telsavik.http.models.attachments

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Response to completing a multipart upload
 */
@Serializable
data class ApiCompleteMultipartUploadResponse(
    val url: String,
    val propsToAddToAttachmentObj: JsonObject? = null
)
