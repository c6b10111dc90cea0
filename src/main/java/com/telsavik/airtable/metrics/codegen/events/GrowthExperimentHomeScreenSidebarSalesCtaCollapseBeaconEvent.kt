package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted whenever a user collapses the home screen sidebar sales CTA.
 */
public data class GrowthExperimentHomeScreenSidebarSalesCtaCollapseBeaconEvent(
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
   * Collapse and click share the homeScreenSidebarSalesCta prefix; the suffix picks the action.
   */
  override val canonicalEventName: String =
      "growth.experiment.homeScreenSidebarSalesCta.collapse"

  /**
   * Same three keys as the click event, so both can be compared on the same fields.
   */
  override fun toMap(): Map<String, Any?> =
      mapOf(
        "isInitiallyExpanded" to isInitiallyExpanded,
        "salesRepName" to salesRepName,
        "salesMotion" to salesMotion,
      )
}
