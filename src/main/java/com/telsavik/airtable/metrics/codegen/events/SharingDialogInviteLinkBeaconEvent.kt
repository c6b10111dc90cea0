package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for a link invite from the sharing dialog.
 *
 * @property userId ID of the user performing the action
 * @property workspaceId ID of the workspace
 * @property isOwner Whether the user is an owner
 * @property dialogSource Entry-point identifier for the sharing dialog
 * @property sourceModelId ID of the object being shared
 * @property inviteId ID of the link invite
 * @property permissionLevel Permission level granted to invitees
 */
public data class SharingDialogInviteLinkBeaconEvent(
  public val userId: String?,
  public val workspaceId: String?,
  public val isOwner: Boolean?,
  public val dialogSource: String,
  public val sourceModelId: String,
  public val inviteId: String,
  public val permissionLevel: String,
) : BeaconEventProperties {
  /**
   * This name differs from the multi-email event only after "invite.", so the two are told apart
   * by the last segment.
   */
  override val canonicalEventName: String = "sharingDialog.invite.link"

  /**
   * permissionLevel is non-null here, unlike in the multi-email event, so it never appears in this
   * list.
   */
  override val optionalFields: List<String> = listOf("userId", "workspaceId", "isOwner")

  /**
   * The filter drops userId, workspaceId or isOwner when null; the other four keys are always
   * present.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "userId" to userId,
      "workspaceId" to workspaceId,
      "isOwner" to isOwner,
      "dialogSource" to dialogSource,
      "sourceModelId" to sourceModelId,
      "inviteId" to inviteId,
      "permissionLevel" to permissionLevel
  ).filter { (key, value) -> value != null || key !in optionalFields }
}
