/*
 * Serializable permission update for a user; the invite list is optional and becomes null when
 * absent from decoded input.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiMultiUseInviteForHomescreen
import kotlinx.serialization.Serializable

@Serializable
data class ApiApplicationUpdatePermissions(
  val userId: String,
  val permissionLevel: String,
  val applicationMultiUseInvites: List<ApiMultiUseInviteForHomescreen>? = null,
)
