/*
 * Records a premium icon view in which granularRef may be null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GrowthPricingPremiumIconViewBeaconEvent(
  public val ref: String,
  public val granularRef: String?,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.pricing.premiumIcon.view"
  override val optionalFields: List<String> = listOf(
    "granularRef",
  )
  /**
   * The filter drops an entry only when its value is null and its key is in optionalFields, so
   * granularRef = null yields a map holding ref alone, and ref is never dropped.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "ref" to ref,
    "granularRef" to granularRef,
  ).filterNot { (k, v) -> v == null && k in optionalFields }
}
