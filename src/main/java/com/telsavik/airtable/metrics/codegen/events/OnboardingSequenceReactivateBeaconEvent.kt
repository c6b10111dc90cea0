/*
 * Has the same fields and map as the impression event, so only canonicalEventName and the class
 * type tell them apart.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingSequenceReactivateBeaconEvent(
  val sequence: String,
  val version: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.sequence.reactivate"

  override fun toMap(): Map<String, Any> =
    mapOf(
      "sequence" to sequence,
      "version" to version
    )
}
