/*
 * Carries the four identifiers for a large-view interstitial show beacon event and exposes them
 * under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class LargeViewInterstitialShowBeaconEvent(
  public val applicationId: String,
  public val tableId: String,
  public val viewId: String,
  public val userId: String,
) : BeaconEventProperties {
  public override val canonicalEventName: String = "largeViewInterstitial.show"

  /**
   * mapOf keeps insertion order, so the keys come out in the order listed here.
   */
  public override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to this.applicationId,
    "tableId" to this.tableId,
    "viewId" to this.viewId,
    "userId" to this.userId
  )
}
