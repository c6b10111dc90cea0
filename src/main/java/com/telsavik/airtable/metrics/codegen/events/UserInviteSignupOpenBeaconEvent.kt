/*
 * Holds the properties of an opened invite signup and turns them into a map keyed by property
 * name, under a fixed event name; null optional fields are left out.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UserInviteSignupOpenBeaconEvent(
  val inviteId: String?,
  val workspaceId: String?,
  val applicationId: String?,
  val referredByUserId: String?,
  val messageLength: Long?,
  val inviteType: String?,
  val isRequestAndroid: Boolean,
  val isRequestIos: Boolean,
  val hasMultiUseEmailDomain: Boolean,
  val isDomainGmail: Boolean,
  val isDomainGSuite: Boolean?,
  val emailLogId: String?,
) : BeaconEventProperties {
  /**
   * Lists all eight nullable fields, including isDomainGSuite and emailLogId, so toMap drops every
   * null value while the four Boolean flags always remain.
   */
  override val optionalFields: List<String> = listOf("inviteId", "workspaceId", "applicationId", "referredByUserId", "messageLength", "inviteType", "isDomainGSuite", "emailLogId")
  override val canonicalEventName: String = "user.invite.signup.open"

  /**
   * Example: with only emailLogId null, the map keeps eleven entries in declaration order.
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
      "isDomainGmail" to isDomainGmail,
      "isDomainGSuite" to isDomainGSuite,
      "emailLogId" to emailLogId,
    ).filterNot { it.value == null && optionalFields.contains(it.key) }
  }
}
