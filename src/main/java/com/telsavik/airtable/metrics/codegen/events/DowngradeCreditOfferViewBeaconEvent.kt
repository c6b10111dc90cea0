/*
 * Beacon event for viewing the credit offer, holding workspaceId and refUrlParam as map entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DowngradeCreditOfferViewBeaconEvent(
  val workspaceId: String,
  val refUrlParam: String,
) : BeaconEventProperties {
  /**
   * Not a constructor parameter, so copy() cannot change it.
   */
  override val canonicalEventName: String = "downgrade.creditOffer.view"

  override fun toMap(): Map<String, Any?> =
    mapOf("workspaceId" to workspaceId, "refUrlParam" to refUrlParam)
}
