/*
 * Beacon event for the credit-offer accept click, holding workspaceId and refUrlParam.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DowngradeCreditOfferAcceptClickBeaconEvent(
  val workspaceId: String,
  val refUrlParam: String,
) : BeaconEventProperties {
  /**
   * Declared in the body, so data-class equals and toString ignore it.
   */
  override val canonicalEventName: String = "downgrade.creditOffer.accept.click"

  override fun toMap(): Map<String, Any?> =
    mapOf("workspaceId" to workspaceId, "refUrlParam" to refUrlParam)
}
