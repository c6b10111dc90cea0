package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for inviting multiple collaborators by email from the sharing dialog.
 *
 * @property userId ID of the user performing the action
 * @property workspaceId ID of the workspace
 * @property isOwner Whether the user is an owner
 * @property dialogSource Entry-point identifier for the sharing dialog
 * @property sourceModelId ID of the object being shared
 * @property inviteIds IDs of the invites
 * @property inviteCount Number of invites
 * @property permissionLevel Permission level granted to invitees
 * @property userGroupMemberRole Role granted to collaborators if a user group is shared
 * @property enterpriseAccountId Enterprise account ID
 * @property origin The origin of the request
 */
public data class SharingDialogInviteEmailMultiBeaconEvent(
  public val userId: String?,
  public val workspaceId: String?,
  public val isOwner: Boolean?,
  public val dialogSource: String,
  public val sourceModelId: String,
  public val inviteIds: List<String>,
  public val inviteCount: Long,
  public val permissionLevel: String?,
  public val userGroupMemberRole: String?,
  public val enterpriseAccountId: String?,
  public val origin: String?,
) : BeaconEventProperties {
  /**
   * Each event carries its own name string; the name is not derived from the class name.
   */
  override val canonicalEventName: String = "sharingDialog.invite.email.multi"

  /**
   * Only these keys are dropped from the map when null; every other key stays even if its value is
   * null.
   */
  override val optionalFields: List<String> = listOf(
      "userId", "workspaceId", "isOwner", "permissionLevel",
      "userGroupMemberRole", "enterpriseAccountId", "origin")

  /**
   * For example, with userId null and origin "web", "userId" is left out while "origin" is kept. A
   * null value under a key missing from optionalFields would still be sent as null.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "userId" to userId,
      "workspaceId" to workspaceId,
      "isOwner" to isOwner,
      "dialogSource" to dialogSource,
      "sourceModelId" to sourceModelId,
      "inviteIds" to inviteIds,
      "inviteCount" to inviteCount,
      "permissionLevel" to permissionLevel,
      "userGroupMemberRole" to userGroupMemberRole,
      "enterpriseAccountId" to enterpriseAccountId,
      "origin" to origin
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
