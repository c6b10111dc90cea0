package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted whenever a user clicks the CTA.
 */
public data class GrowthExperimentHomeScreenSidebarSalesCtaCtaClickBeaconEvent(
  /**
   * Whether the CTA was initially expanded.
   */
  public val isInitiallyExpanded: Boolean,
  /**
   * Sales rep name
   */
  public val salesRepName: String,
  /**
   * Sales motion.
   */
  public val salesMotion: String,
) : BeaconEventProperties {
  /**
   * The suffix has two segments, cta.click, unlike collapse, which has one.
   */
  override val canonicalEventName: String =
      "growth.experiment.homeScreenSidebarSalesCta.cta.click"

  /**
   * Keys and order match the collapse event; the values are never null.
   */
  override fun toMap(): Map<String, Any?> =
      mapOf(
        "isInitiallyExpanded" to isInitiallyExpanded,
        "salesRepName" to salesRepName,
        "salesMotion" to salesMotion,
      )
}
