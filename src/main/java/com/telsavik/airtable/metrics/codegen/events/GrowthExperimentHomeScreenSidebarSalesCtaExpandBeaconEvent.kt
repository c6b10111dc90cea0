/*
 * Packages three sales call-to-action values as a beacon event that exposes a fixed name and a
 * key-to-value map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentHomeScreenSidebarSalesCtaExpandBeaconEvent(
  val isInitiallyExpanded: Boolean,
  val salesRepName: String,
  val salesMotion: String,
) : BeaconEventProperties {
  /**
   * Set in the body, so the data class's equals and hashCode ignore it.
   */
  override val canonicalEventName: String = "growth.experiment.homeScreenSidebarSalesCta.expand"

  override fun toMap(): Map<String, Any> {
    return mapOf(
      "isInitiallyExpanded" to isInitiallyExpanded,
      "salesRepName" to salesRepName,
      "salesMotion" to salesMotion,
    )
  }
}
