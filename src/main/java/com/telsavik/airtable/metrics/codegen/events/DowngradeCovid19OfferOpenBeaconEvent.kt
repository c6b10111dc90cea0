/*
 * Reports that the downgrade COVID-19 offer was opened, under a fixed event name, carrying just
 * the workspace id in its map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DowngradeCovid19OfferOpenBeaconEvent(
  val workspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "downgrade.covid19Offer.open"
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
  )
}
