/*
 * Records a marketplace click in the navigation bar; toMap always yields exactly two entries,
 * route and activeTab, both non-null strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class NavigationBarMarketplaceClickBeaconEvent(
  val route: String,
  val activeTab: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "navigationBar.marketplace.click"

  override fun toMap(): Map<String, Any?> = mapOf(
    "route" to route,
    "activeTab" to activeTab,
  )
}
