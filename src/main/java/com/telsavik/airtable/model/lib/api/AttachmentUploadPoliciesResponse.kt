/*
 * Serializable reply pairing BaseResponse's request id with a list of upload policies; neither
 * field has a default, so decoding fails if either is missing.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.model.lib.api.response.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentUploadPoliciesResponse(
  override val requestId: String,
  val policies: List<AttachmentUploadPolicy>,
) : BaseResponse
