/*
 * Holds an annotation point as two Double coordinates, serializable through kotlinx.serialization.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiAttachmentAnnotationCoordinate(
    val normalizedX: Double,
    val normalizedY: Double,
)
