package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User confirmed the "Grant unclaimed admin" dialog
 *
 * Properties:
 *  - origin: where the dialog was opened from
 */
data class EnterpriseAdminPanelGrantUnclaimedAdminDialogConfirmBeaconEvent(
  val enterpriseAccountId: String,
  val origin: String,
) : BeaconEventProperties {
  /**
   * Dotted event name identifying the dialog confirm action; each event class carries its own
   * distinct name.
   */
  override val canonicalEventName: String = "enterprise.adminPanel.grantUnclaimedAdminDialog.confirm"

  /**
   * Both properties are always sent, since neither is optional; keys match the property names.
   */
  override fun toMap(): Map<String, Any?> = mapOf("enterpriseAccountId" to enterpriseAccountId, "origin" to origin)
}
