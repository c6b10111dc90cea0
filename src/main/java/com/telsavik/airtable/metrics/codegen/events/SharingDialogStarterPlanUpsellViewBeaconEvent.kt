package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the starter plan upsell view renders in sharing dialog.
 *
 * - Columns: workspaceId (required), isUserWorkspaceOwner (required), knownCollaboratorAndInviteCount (required), starterPlanUserLimit (required)
 *
 */
data class SharingDialogStarterPlanUpsellViewBeaconEvent(
  val workspaceId: String,
  val isUserWorkspaceOwner: Boolean,
  val knownCollaboratorAndInviteCount: Long,
  val starterPlanUserLimit: Long,
) : BeaconEventProperties {
  /**
   * The dotted name identifies this event when it is sent. All four columns are required, so the
   * map below has no nulls and needs no filtering.
   */
  override val canonicalEventName: String = "sharingDialog.starterPlanUpsell.view"

  /**
   * Map keys must match the column names listed above. The two counts are sent as Long values.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "isUserWorkspaceOwner" to isUserWorkspaceOwner,
    "knownCollaboratorAndInviteCount" to knownCollaboratorAndInviteCount,
    "starterPlanUserLimit" to starterPlanUserLimit,
  )
}
