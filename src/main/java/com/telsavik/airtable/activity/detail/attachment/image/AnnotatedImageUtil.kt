package com.telsavik.airtable.activity.detail.attachment.image

import android.graphics.RectF

/**
 * Util functions for working with annotated images.
 */
fun denormalizeCoordinates(
    normalizedCoordinates: AnnotatedImage.AnnotationCoordinates,
    imageMatrix: RectF,
): AnnotatedImage.AnnotationCoordinates {
    // Normalized values are fractions of the displayed image, so 0.5 with bounds left 100 and
    // right 300 maps to 100 + 0.5 * 200 = 200 in view pixels.
    val imageWidth = imageMatrix.right - imageMatrix.left
    val imageHeight = imageMatrix.bottom - imageMatrix.top
    // The non-null assertions in the box branch rely on hasBox() being true only when right and
    // bottom are both set.
    return when (normalizedCoordinates.hasBox()) {
        // If the coordinates include both a top left point and a bottom right point, we draw a box.
        true -> AnnotatedImage.AnnotationCoordinates(
            left = imageMatrix.left + (normalizedCoordinates.left * imageWidth),
            top = imageMatrix.top + (normalizedCoordinates.top * imageHeight),
            right = imageMatrix.left + (normalizedCoordinates.right!! * imageWidth),
            bottom = imageMatrix.top + (normalizedCoordinates.bottom!! * imageHeight),
        )
        // If the coordinates only include a single point, we treat it like we're drawing
        // the top left corner of a box with an unknown size, so we just return the top left coordinates.
        else -> AnnotatedImage.AnnotationCoordinates(
            left = imageMatrix.left + (normalizedCoordinates.left * imageWidth),
            top = imageMatrix.top + (normalizedCoordinates.top * imageHeight),
        )
    }
}
