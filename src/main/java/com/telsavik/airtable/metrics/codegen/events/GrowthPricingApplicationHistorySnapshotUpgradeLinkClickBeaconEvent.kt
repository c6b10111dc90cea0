/*
 * Holds the properties for a click on the upgrade link in history snapshots, with its canonical
 * name and a map of its fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingApplicationHistorySnapshotUpgradeLinkClickBeaconEvent(
  public val upgradeUrl: String,
  public val isOwner: Boolean,
  public val ref: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "growth.pricing.application.history.snapshot.upgradeLink.click"

  /**
   * All three values are non-nullable, so the map always holds three entries.
   */
  public override fun toMap(): Map<String, Any?> = mapOf(
    "upgradeUrl" to upgradeUrl,
    "isOwner" to isOwner,
    "ref" to ref,
  )

}
