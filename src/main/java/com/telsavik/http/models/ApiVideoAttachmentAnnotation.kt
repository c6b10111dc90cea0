/*
 * Video variant of ApiAttachmentAnnotation, serialized under the name "video", with a millisecond
 * timestamp and anchor coordinate.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@SerialName("video")
@JsonClassDiscriminator("contentCategory")
data class ApiVideoAttachmentAnnotation(
    val timestampMs: Long,
    override val anchorCoordinate: ApiAttachmentAnnotationCoordinate,
    val dropCoordinate: ApiOptional<ApiAttachmentAnnotationCoordinate> = ApiOptional.None,
) : ApiAttachmentAnnotation
