/*
 * Carries the sequence, version and completed step names for a finished onboarding sequence, and
 * exposes them as a string-keyed map under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingSequenceCompleteBeaconEvent(
  val sequence: String,
  val version: String,
  val stepsCompleted: List<String>
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.sequence.complete"

  /**
   * Keys match the property names exactly.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "sequence" to sequence,
      "version" to version,
      "stepsCompleted" to stepsCompleted
    )
}
