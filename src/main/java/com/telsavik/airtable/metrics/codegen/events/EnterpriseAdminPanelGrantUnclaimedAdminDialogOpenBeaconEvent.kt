package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User opened the "Grant unclaimed admin" dialog
 *
 * Properties:
 *  - origin: where the dialog was opened from
 */
data class EnterpriseAdminPanelGrantUnclaimedAdminDialogOpenBeaconEvent(
  val enterpriseAccountId: String,
  val origin: String,
) : BeaconEventProperties {
  /**
   * Same dialog as the confirm event, but this name marks the open step.
   */
  override val canonicalEventName: String = "enterprise.adminPanel.grantUnclaimedAdminDialog.open"

  /**
   * Sends the same two keys as the confirm and suppress events for this dialog.
   */
  override fun toMap(): Map<String, Any?> = mapOf("enterpriseAccountId" to enterpriseAccountId, "origin" to origin)
}
