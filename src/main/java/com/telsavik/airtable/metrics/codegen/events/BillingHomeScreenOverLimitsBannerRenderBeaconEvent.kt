/*
 * Holds the workspace id and ref of a billing home-screen over-limits banner render event, and
 * maps both under their own names for its canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress(
    "ClassName",
    "PropertyName",
)
public data class BillingHomeScreenOverLimitsBannerRenderBeaconEvent(
    val workspaceId: String,
    val ref: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.homeScreen.overLimitsBanner.render"
  override fun toMap(): Map<String, Any?> = mapOf(
      "workspaceId" to workspaceId,
      "ref" to ref,
  )
}
