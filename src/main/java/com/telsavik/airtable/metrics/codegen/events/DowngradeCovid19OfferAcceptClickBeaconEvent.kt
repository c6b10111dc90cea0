/*
 * Reports that the downgrade COVID-19 offer was accepted, under a fixed event name, with the
 * workspace id as its only property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DowngradeCovid19OfferAcceptClickBeaconEvent(
  val workspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "downgrade.covid19Offer.accept.click"
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
  )
}
