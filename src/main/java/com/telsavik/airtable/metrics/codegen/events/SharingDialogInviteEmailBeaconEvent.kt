package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * An email invite has been sent via the sharing dialog.
 */
public data class SharingDialogInviteEmailBeaconEvent(
  val dialogSource: String,
  val sourceModelId: String,
  // The ID of the email invite that was sent.
  val inviteId: String,
  // The permission level of the invite
  val permissionLevel: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "sharingDialog.invite.email"

  /**
   * The invite ID and permission level follow the shared dialog fields, and every value is a
   * non-null String, although the map type allows null.
   */
  public override fun toMap(): Map<String, Any?> = mapOf(
    "dialogSource" to dialogSource,
    "sourceModelId" to sourceModelId,
    "inviteId" to inviteId,
    "permissionLevel" to permissionLevel,
  )
}
