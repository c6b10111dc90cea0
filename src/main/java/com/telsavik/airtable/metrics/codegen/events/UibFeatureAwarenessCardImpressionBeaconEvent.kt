/*
 * Reports an impression of a feature awareness card as a beacon event, carrying the launch moment
 * and current step as required strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibFeatureAwarenessCardImpressionBeaconEvent(
  val launchMoment: String,
  val currentStep: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "uib.featureAwarenessCard.impression"

  override fun toMap(): Map<String, Any?> = mapOf(
    "launchMoment" to launchMoment,
    "currentStep" to currentStep,
  )
}
