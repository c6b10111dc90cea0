/*
 * Beacon event for the starter-offer accept click, flattened to a three-entry map of its
 * constructor properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DowngradeStarterOfferAcceptClickBeaconEvent(
  val workspaceId: String,
  val numBillableCollab: Long,
  val refUrlParam: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "downgrade.starterOffer.accept.click"

  /**
   * numBillableCollab is boxed as a Long, never narrowed to Int.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "workspaceId" to workspaceId,
      "numBillableCollab" to numBillableCollab,
      "refUrlParam" to refUrlParam,
    )
}
