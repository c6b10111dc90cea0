/*
 * Serializable record of the create, read, update or delete request behind a realtime push,
 * holding its action, IDs, creation time and undo flags.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import kotlinx.serialization.Serializable

/**
 * When decoding, every property except applicationId must be present, because applicationId is the
 * only one with a default (null).
 */
@Serializable
data class ApiOriginatingCrudReqInfoForPushPayload (
  val action: ApiOriginatingCrudReqAction,
  val actionId: String,
  val applicationId: ApplicationId? = null,
  val createdTime: String,
  val isUndoable: Boolean,
  val isUndoOrRedoOrRevert: Boolean,
  val modelClassName: ModelClassName,
  val modelId: String,
  val requestId: String,
)
