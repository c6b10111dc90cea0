/*
 * Holds the properties of one beacon event: three required string ids, with a fixed dotted event
 * name shared by every instance.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class EnterpriseAdminPanelVerifiedDataSyncTargetListClickBeaconEvent(
  public val enterpriseAccountId: String,
  public val applicationId: String,
  public val shareId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "enterprise.adminPanel.verifiedData.syncTargetList.click"

  /**
   * Keys are literal strings, so renaming a property does not change its key.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "enterpriseAccountId" to enterpriseAccountId,
    "applicationId" to applicationId,
    "shareId" to shareId,
  )
}
