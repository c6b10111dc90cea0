/*
 * Serializable attachment annotations share this sealed shape: a key, a content category, an
 * anchor coordinate and an optional drop coordinate.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
sealed interface AttachmentAnnotation {
    val anchorCoordinate: AttachmentAnnotationCoordinate
    val annotationKey: String
    val contentCategory: AttachmentAnnotationContentCategory
    val dropCoordinate: AttachmentAnnotationCoordinate?
}
