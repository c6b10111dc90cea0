/*
 * Beacon event for the credit-offer reject click, holding workspaceId and refUrlParam.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DowngradeCreditOfferRejectClickBeaconEvent(
  val workspaceId: String,
  val refUrlParam: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "downgrade.creditOffer.reject.click"

  /**
   * mapOf keeps insertion order, so workspaceId always precedes refUrlParam when iterated.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf("workspaceId" to workspaceId, "refUrlParam" to refUrlParam)
}
