/*
 * Reports the available and unavailable page counts after interface navigation loads, as a
 * mobile-only beacon event.
 */
package com.telsavik.airtable.metrics.backends.beacon

data class InterfaceNavigationLoadedProperties(
  val numAvailablePages: Int,
  val numUnavailablePages: Int,
) : MobileOnlyEvent() {
  /**
   * Both counts stay Int values, not strings.
   */
  override fun toMap(): Map<String, Int> = mapOf(
    "numAvailablePages" to numAvailablePages,
    "numUnavailablePages" to numUnavailablePages,
  )
}
