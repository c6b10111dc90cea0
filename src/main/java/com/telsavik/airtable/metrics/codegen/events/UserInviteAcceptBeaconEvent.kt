/*
 * Holds the four string properties of an accepted invite as a beacon event and exposes them as a
 * map from property name to value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UserInviteAcceptBeaconEvent(
  val userId: String,
  val inviteId: String,
  val inviteType: String,
  val asInviteToModelId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "user.invite.accept"

  /**
   * All four fields are non-null, so every key always appears.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "userId" to userId,
    "inviteId" to inviteId,
    "inviteType" to inviteType,
    "asInviteToModelId" to asInviteToModelId,
  )
}
