/*
 * Holds an invite-email decline as a beacon event whose three string properties become map
 * entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UserInviteEmailDeclineBeaconEvent(
  val reason: String,
  val referredBy: String,
  val inviteId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "user.inviteEmail.decline"

  /**
   * No field is optional, so all three keys always appear.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "reason" to reason,
    "referredBy" to referredBy,
    "inviteId" to inviteId,
  )
}
