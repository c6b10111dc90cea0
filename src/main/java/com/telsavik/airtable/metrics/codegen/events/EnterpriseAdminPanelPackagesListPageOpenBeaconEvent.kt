/*
 * Beacon event for opening the packages list page of the enterprise admin panel.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseAdminPanelPackagesListPageOpenBeaconEvent(
  val enterpriseAccountId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "enterprise.adminPanel.packagesList.page.open"

  /**
   * Always exactly one key, since no field is optional or filtered out.
   */
  override fun toMap(): Map<String, Any?> = mapOf("enterpriseAccountId" to enterpriseAccountId)
}
