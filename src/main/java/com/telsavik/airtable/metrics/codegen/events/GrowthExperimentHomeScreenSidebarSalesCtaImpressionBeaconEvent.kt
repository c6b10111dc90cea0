/*
 * Carries the same three values as the expand event but reports them under the impression name, so
 * the chosen class decides the event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentHomeScreenSidebarSalesCtaImpressionBeaconEvent(
  val isInitiallyExpanded: Boolean,
  val salesRepName: String,
  val salesMotion: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.experiment.homeScreenSidebarSalesCta.impression"

  /**
   * Keys copy the property names exactly.
   */
  override fun toMap(): Map<String, Any> {
    return mapOf(
      "isInitiallyExpanded" to isInitiallyExpanded,
      "salesRepName" to salesRepName,
      "salesMotion" to salesMotion,
    )
  }
}
