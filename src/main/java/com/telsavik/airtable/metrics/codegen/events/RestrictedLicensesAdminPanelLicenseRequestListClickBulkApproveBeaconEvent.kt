/*
 * Describes a bulk-approve click in the admin-panel license request list, carrying the request
 * count as a Long and a group-mapped-licenses flag, both returned by toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class
    RestrictedLicensesAdminPanelLicenseRequestListClickBulkApproveBeaconEvent(
  public val numRequests: Long,
  public val hasGroupMappedLicenses: Boolean,
) : BeaconEventProperties {
  // One string literal wrapped onto the next line; the canonical name has no break in it.
  public override val canonicalEventName: String =
      "restrictedLicenses.adminPanel.licenseRequestList.clickBulkApprove"

  public override fun toMap(): Map<String, Any?> {
    return mapOf(
      "numRequests" to numRequests,
      "hasGroupMappedLicenses" to hasGroupMappedLicenses,
    )
  }
}
