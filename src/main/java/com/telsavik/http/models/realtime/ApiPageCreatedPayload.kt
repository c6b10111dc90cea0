/*
 * Serializable payload holding a new page's change metadata and publish flag.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

/**
 * The timestamps default to null, so input may leave them out.
 */
@Serializable
data class ApiPageCreatedPayload(
  val metadata: ApiPageChangeMetadata,
  val isPublished: Boolean,
  val lastWorkingDraftModifiedTime: String? = null,
  val lastClearUnpublishedChangesTime: String? = null,
  val lastPublishedRevisionChangeTime: String? = null,
)
