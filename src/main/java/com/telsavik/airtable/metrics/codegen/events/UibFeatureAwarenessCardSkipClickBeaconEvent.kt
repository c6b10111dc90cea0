/*
 * Reports a skip click on a feature awareness card, carrying only the launch moment and no current
 * step.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibFeatureAwarenessCardSkipClickBeaconEvent(
  val launchMoment: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.featureAwarenessCard.skip.click"

  override fun toMap(): Map<String, Any?> = mapOf(
    "launchMoment" to launchMoment,
  )
}
