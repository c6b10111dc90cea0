package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Annotation for an image attachment.
 */
@Serializable
@SerialName("ImageAttachmentAnnotation")
data class ImageAttachmentAnnotation(
	/**
	 * Anchor coordinate of the annotation. Represents the center of a pin-point annotation, or one corner of a
	 * rectangular annotation.
	 */
	override val anchorCoordinate: AttachmentAnnotationCoordinate,

	/**
	 * Drop coordinate of the annotation. Represents an opposite corner of a rectangular annotation. This should be null
	 * for a pin-point annotation.
	 */
	override val dropCoordinate: AttachmentAnnotationCoordinate? = null,

	/**
	 * @see [AttachmentAnnotationContentCategory]
	 */
	override val contentCategory: AttachmentAnnotationContentCategory = AttachmentAnnotationContentCategory.IMAGE,

) : AttachmentAnnotation {
	/**
	 * Key identifying this annotation by its coordinates
	 */
	override val annotationKey: String
		get() = when (dropCoordinate) {
			// A pin-point key has one coordinate pair, e.g. "(0.5,0.25)"; a rectangle appends the
			// drop pair, so the two shapes never share a key.
			null -> "(${anchorCoordinate.normalizedX},${anchorCoordinate.normalizedY})"
			else -> "(${anchorCoordinate.normalizedX},${anchorCoordinate.normalizedY})," +
				"(${dropCoordinate.normalizedX},${dropCoordinate.normalizedY})"
		}
}
