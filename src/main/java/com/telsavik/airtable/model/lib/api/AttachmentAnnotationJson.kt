/*
 * Holds one attachment annotation whose anchor coordinate is required; the timestamp, drop
 * coordinate and IMAGE content category fall back to defaults when absent.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AttachmentAnnotationJson(
  val timestampMs: Long? = null,
  val anchorCoordinate: AttachmentAnnotationCoordinate,
  val dropCoordinate: AttachmentAnnotationCoordinate? = null,
  val contentCategory: AttachmentAnnotationContentCategory = AttachmentAnnotationContentCategory.IMAGE,
)
