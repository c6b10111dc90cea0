/*
 * Carries the properties of a blocked invite signup and flattens them into a map keyed by property
 * name, under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UserInviteSignupBlockedBeaconEvent(
  val inviteId: String?,
  val workspaceId: String?,
  val applicationId: String?,
  val referredByUserId: String?,
  val messageLength: Long?,
  val inviteType: String?,
  val isRequestAndroid: Boolean,
  val isRequestIos: Boolean,
  val hasMultiUseEmailDomain: Boolean,
  val reason: String,
) : BeaconEventProperties {
  /**
   * Keys that toMap drops when their value is null; every nullable constructor field is listed, so
   * the three flags and reason always appear.
   */
  override val optionalFields: List<String> = listOf("inviteId", "workspaceId", "applicationId", "referredByUserId", "messageLength", "inviteType")
  override val canonicalEventName: String = "user.invite.signup.blocked"

  /**
   * Example: with inviteId null and reason "x", the map has nine entries, "inviteId" is absent,
   * "reason" is kept, and insertion order is preserved.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "inviteId" to inviteId,
      "workspaceId" to workspaceId,
      "applicationId" to applicationId,
      "referredByUserId" to referredByUserId,
      "messageLength" to messageLength,
      "inviteType" to inviteType,
      "isRequestAndroid" to isRequestAndroid,
      "isRequestIos" to isRequestIos,
      "hasMultiUseEmailDomain" to hasMultiUseEmailDomain,
      "reason" to reason,
    ).filterNot { it.value == null && optionalFields.contains(it.key) }
  }
}
