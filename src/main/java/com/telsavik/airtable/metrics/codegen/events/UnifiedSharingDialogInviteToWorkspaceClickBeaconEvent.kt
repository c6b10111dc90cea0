/*
 * Beacon event whose only map entry is the workspaceCheckboxSelected flag.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UnifiedSharingDialogInviteToWorkspaceClickBeaconEvent(
  val workspaceCheckboxSelected: Boolean,
): BeaconEventProperties {
  override val canonicalEventName = "unifiedSharingDialog.inviteToWorkspace.click"

  /**
   * The flag goes into the map as a Boolean, not converted to text.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceCheckboxSelected" to workspaceCheckboxSelected,
  )
}
