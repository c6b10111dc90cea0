/*
 * Pairs a sequence and version with the impression event name and exposes both as a two-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingSequenceImpressionBeaconEvent(
  val sequence: String,
  val version: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.sequence.impression"

  override fun toMap(): Map<String, Any> =
    mapOf(
      "sequence" to sequence,
      "version" to version
    )
}
