/*
 * Reports that the downgrade COVID-19 offer was rejected; toMap returns a one-entry map holding
 * the workspace id under its own name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DowngradeCovid19OfferRejectClickBeaconEvent(
  val workspaceId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "downgrade.covid19Offer.reject.click"
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
  )
}
