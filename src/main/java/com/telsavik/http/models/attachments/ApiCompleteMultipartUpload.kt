package com.telsavik.http.models.attachments

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Request to complete a multipart upload
 */
@Serializable
data class ApiCompleteMultipartUpload(
    val uploadId: String,
    val objectKey: String,
    val parts: List<ApiCompletedPart>,
    // Only written when a value is present.
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val contentType: ApiOptional<String> = ApiOptional.None
)
