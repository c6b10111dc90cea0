/*
 * Describes a sent invite as a beacon event and turns its eight properties into a map keyed by
 * property name; doesIncludeMessage is the only nullable one.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UserInviteSentBeaconEvent(
  val inviteId: String,
  val invitedUserEmail: String,
  val isExistingUser: Boolean,
  val isInvitedUser: Boolean,
  val isMultiShare: Boolean,
  val doesIncludeMessage: Boolean?,
  val permissionLevel: String,
  val shareEntrypoint: String,
) : BeaconEventProperties {
  /**
   * Keys listed here are dropped from toMap's result when their value is null, so
   * doesIncludeMessage = null gives seven entries and false gives eight.
   */
  override val optionalFields: List<String> = listOf("doesIncludeMessage")
  override val canonicalEventName: String = "user.invite.sent"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "inviteId" to inviteId,
    "invitedUserEmail" to invitedUserEmail,
    "isExistingUser" to isExistingUser,
    "isInvitedUser" to isInvitedUser,
    "isMultiShare" to isMultiShare,
    "doesIncludeMessage" to doesIncludeMessage,
    "permissionLevel" to permissionLevel,
    "shareEntrypoint" to shareEntrypoint,
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
