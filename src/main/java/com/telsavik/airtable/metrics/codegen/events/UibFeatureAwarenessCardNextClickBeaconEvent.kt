/*
 * Reports a next click on a feature awareness card, mapping its required launch moment and current
 * step strings under same-named keys.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibFeatureAwarenessCardNextClickBeaconEvent(
  val launchMoment: String,
  val currentStep: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.featureAwarenessCard.next.click"

  override fun toMap(): Map<String, Any?> = mapOf(
    "launchMoment" to launchMoment,
    "currentStep" to currentStep,
  )
}
