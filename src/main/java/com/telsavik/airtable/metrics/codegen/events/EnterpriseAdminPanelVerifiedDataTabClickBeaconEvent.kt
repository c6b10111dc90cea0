/*
 * Holds a beacon event's enterprise account id and tab name, with a fixed dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class EnterpriseAdminPanelVerifiedDataTabClickBeaconEvent(
  public val enterpriseAccountId: String,
  public val tabName: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "enterprise.adminPanel.verifiedData.tab.click"

  /**
   * Both values are non-null, so the map always has two entries.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "enterpriseAccountId" to enterpriseAccountId,
    "tabName" to tabName,
  )
}
