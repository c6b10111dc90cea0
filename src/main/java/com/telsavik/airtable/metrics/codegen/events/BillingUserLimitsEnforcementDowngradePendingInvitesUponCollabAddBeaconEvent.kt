/*
 * Describes one event that carries a workspace id and a collaborator count, and exposes a fixed
 * dotted event name plus those values as a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingUserLimitsEnforcementDowngradePendingInvitesUponCollabAddBeaconEvent(
  val workspaceId: String,
  val numEditorAndAbovePermissionCollaborators: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.userLimitsEnforcement.downgradePendingInvitesUponCollabAdd"
  
  /**
   * Keys are literal strings, so renaming a field does not rename its key.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "numEditorAndAbovePermissionCollaborators" to numEditorAndAbovePermissionCollaborators,
  )
}
