package com.telsavik.airtable.model.lib.api.response

/**
 * Whether the current user is able to request access.
 */
data class CanRequestAccessResponse(
  override val requestId: String,
  val canRequestAccess: Boolean,
) : BaseResponse
