/*
 * Records that a workspace qualifies for enforcement, pairing the workspace id and collaborator
 * count with a ref string under a fixed dotted name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingUserLimitsEnforcementWorkspaceEligibleForEnforcementBeaconEvent(
  val workspaceId: String,
  val numEditorAndAbovePermissionCollaborators: Long,
  val ref: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.userLimitsEnforcement.workspaceEligibleForEnforcement"
  
  /**
   * mapOf keeps insertion order, so the keys iterate in the order they are written here.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "numEditorAndAbovePermissionCollaborators" to numEditorAndAbovePermissionCollaborators,
    "ref" to ref,
  )
}
