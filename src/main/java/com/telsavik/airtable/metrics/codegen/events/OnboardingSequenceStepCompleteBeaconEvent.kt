/*
 * Describes one completed step of an onboarding sequence, including the seconds spent on it, as a
 * map under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingSequenceStepCompleteBeaconEvent(
  val sequence: String,
  val version: String,
  val step: String,
  val secondsElapsedOnStep: Long
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.sequence.step.complete"

  /**
   * secondsElapsedOnStep goes into the map as a Long, boxed to Any.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "sequence" to sequence,
      "version" to version,
      "step" to step,
      "secondsElapsedOnStep" to secondsElapsedOnStep
    )
}
