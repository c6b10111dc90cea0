package com.telsavik.airtable.model.lib.api.response

/**
 * A response for any call that returns only a user id.
 */
data class UserIdResponse(
  override val requestId: String,
  val userId: String,
) : BaseResponse
