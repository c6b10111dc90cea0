/*
 * Declares the sealed base of attachment annotations; kotlinx serialization picks the subtype from
 * "contentCategory" instead of its default "type" key, and every subtype exposes anchorCoordinate.
 */
package com.telsavik.http.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Where a comment points on an attachment: an image or a video annotation, told apart by
 * "contentCategory".
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("contentCategory")
sealed interface ApiAttachmentAnnotation {
    val anchorCoordinate: ApiAttachmentAnnotationCoordinate
}
