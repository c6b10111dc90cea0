/*
 * Records the result of a sequence's eligibility check with an optional reason, and builds a map
 * that drops optional keys whose value is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingSequenceEligibilityCheckBeaconEvent(
  val sequence: String,
  val isEligible: Boolean,
  val ineligibilityReason: String?
) : BeaconEventProperties {
  /**
   * The filter in toMap reads this list, so if a key is removed from it, a null value for that key
   * stays in the map.
   */
  override val optionalFields: List<String> = listOf("ineligibilityReason")
  override val canonicalEventName: String = "onboarding.sequence.eligibilityCheck"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "sequence" to sequence,
      "isEligible" to isEligible,
      "ineligibilityReason" to ineligibilityReason
    ).filter { (key, value) -> value != null || !optionalFields.contains(key) }
}
