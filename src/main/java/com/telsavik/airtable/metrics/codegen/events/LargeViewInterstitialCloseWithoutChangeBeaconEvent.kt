/*
 * Carries the properties of a large-view interstitial close-without-change beacon event and
 * exposes them as a string-keyed map through toMap, under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class LargeViewInterstitialCloseWithoutChangeBeaconEvent(
  public val applicationId: String,
  public val tableId: String,
  public val viewId: String,
  public val userId: String,
  public val didUserSnoozeView: Boolean,
) : BeaconEventProperties {
  /**
   * Declared in the class body, so equals, hashCode, toString and copy ignore it.
   */
  public override val canonicalEventName: String =
      "largeViewInterstitial.closeWithoutChange"

  public override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to this.applicationId,
    "tableId" to this.tableId,
    "viewId" to this.viewId,
    "userId" to this.userId,
    "didUserSnoozeView" to this.didUserSnoozeView
  )
}
