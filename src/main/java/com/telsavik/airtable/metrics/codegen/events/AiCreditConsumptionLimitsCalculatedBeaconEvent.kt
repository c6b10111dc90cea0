/*
 * Carries four Long counts of remaining and granted credits under a fixed event name, and toMap
 * returns them keyed by their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiCreditConsumptionLimitsCalculatedBeaconEvent(
  val aiRemainingCreditsForMonth: Long,
  val aiRemainingCreditsForDay: Long,
  val aiNominalGrantedCredits: Long,
  val aiActualGrantedCredits: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "aiCredit.consumption.limitsCalculated"

  override fun toMap(): Map<String, Any> {
    // The keys are literal strings, so renaming a property does not change the key it is emitted
    // under.
    return mapOf(
        "aiRemainingCreditsForMonth" to aiRemainingCreditsForMonth,
      "aiRemainingCreditsForDay" to aiRemainingCreditsForDay,
      "aiNominalGrantedCredits" to aiNominalGrantedCredits,
      "aiActualGrantedCredits" to aiActualGrantedCredits,

    )
  }
}
