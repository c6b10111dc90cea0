/*
 * Beacon event for the starter-offer reject click, flattened to a three-entry map of its
 * constructor properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DowngradeStarterOfferRejectClickBeaconEvent(
  val workspaceId: String,
  val numBillableCollab: Long,
  val refUrlParam: String,
) : BeaconEventProperties {
  /**
   * Kept out of toMap, so the name is not among the map entries.
   */
  override val canonicalEventName: String = "downgrade.starterOffer.reject.click"

  override fun toMap(): Map<String, Any?> =
    mapOf(
      "workspaceId" to workspaceId,
      "numBillableCollab" to numBillableCollab,
      "refUrlParam" to refUrlParam,
    )
}
