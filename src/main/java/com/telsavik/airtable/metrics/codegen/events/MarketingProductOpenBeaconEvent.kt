/*
 * Holds the single boolean flag sent with the marketing.product.open beacon event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event for "marketing.product.open"
 */
data class MarketingProductOpenBeaconEvent(
  val isPlatformLaunchV1: Boolean
) : BeaconEventProperties {
  override val canonicalEventName = "marketing.product.open"

  /**
   * The map key is spelled exactly like the property name, so renaming the property does not
   * rename the key.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "isPlatformLaunchV1" to isPlatformLaunchV1
  )
}
