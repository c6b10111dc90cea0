/*
 * Beacon event carrying only workspaceId, identified by a fixed canonical name and flattened to a
 * one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DowngradeCovid19OfferViewBeaconEvent(val workspaceId: String) : BeaconEventProperties {
  override val canonicalEventName: String = "downgrade.covid19Offer.view"

  override fun toMap(): Map<String, Any?> = mapOf("workspaceId" to workspaceId)
}
