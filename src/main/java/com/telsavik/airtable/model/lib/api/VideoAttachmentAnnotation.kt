/*
 * Holds an annotation on a video attachment, pinned to a millisecond timestamp and an anchor
 * point, with an optional drop point, and builds a text key from them.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("VideoAttachmentAnnotation")
data class VideoAttachmentAnnotation(
    val timestampMs: Long,
    override val anchorCoordinate: AttachmentAnnotationCoordinate,
    override val dropCoordinate: AttachmentAnnotationCoordinate? = null,
    override val contentCategory: AttachmentAnnotationContentCategory = AttachmentAnnotationContentCategory.VIDEO,
) : AttachmentAnnotation {
    /**
     * The key is recomputed on each access, e.g. timestamp 1500 with anchor (x,y) gives
     * "1500,(x,y)", and a drop point (u,v) appends ",(u,v)".
     */
    override val annotationKey: String get() = if (dropCoordinate == null) {
        "$timestampMs,(${anchorCoordinate.normalizedX},${anchorCoordinate.normalizedY})"
    } else {
        "$timestampMs,(${anchorCoordinate.normalizedX},${anchorCoordinate.normalizedY})," +
        "(${dropCoordinate.normalizedX},${dropCoordinate.normalizedY})"
    }
}
