/*
 * Describes an onboarding sequence that failed at one step, with lists of completed and skipped
 * steps, as a map under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingSequenceFailedBeaconEvent(
  val sequence: String,
  val version: String,
  val step: String,
  val stepsCompleted: List<String>,
  val stepsSkipped: List<String>
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.sequence.failed"

  /**
   * Nothing is filtered, so all five keys are always present.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "sequence" to sequence,
      "version" to version,
      "step" to step,
      "stepsCompleted" to stepsCompleted,
      "stepsSkipped" to stepsSkipped
    )
}
