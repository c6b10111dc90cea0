/*
 * Serializable pair of doubles; a field missing from input decodes as 0.0.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentAnnotationCoordinate(
  val normalizedX: Double = 0.0,
  val normalizedY: Double = 0.0,
)
