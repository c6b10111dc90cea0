package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User suppressed the "Grant unclaimed admin" dialog
 *
 * Properties:
 *  - origin: where the dialog was opened from
 */
data class EnterpriseAdminPanelGrantUnclaimedAdminDialogSuppressBeaconEvent(
  val enterpriseAccountId: String,
  val origin: String,
) : BeaconEventProperties {
  /**
   * Suppress is a separate outcome from confirm, so it gets its own event name.
   */
  override val canonicalEventName: String = "enterprise.adminPanel.grantUnclaimedAdminDialog.suppress"

  /**
   * Map keys must stay equal to the field names, matching the sibling dialog events.
   */
  override fun toMap(): Map<String, Any?> = mapOf("enterpriseAccountId" to enterpriseAccountId, "origin" to origin)
}
