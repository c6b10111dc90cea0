/*
 * Packages four Long credit counts under one fixed canonical event name, and toMap hands them out
 * as a map whose keys spell the property names exactly.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiCreditConsumptionCreditCalculationBeaconEvent(
  val aiCreditsConsumedForMonth: Long,
  val aiCreditsConsumedForDay: Long,
  val aiCurrentTotalCreditsAllocatedForMonth: Long,
  val previousAiCurrentTotalCreditsAllocatedForMonthIfExists: Long,
) : BeaconEventProperties {
  /**
   * Because it is declared in the class body, the data class equals, hashCode and copy ignore it,
   * and every instance shares this name.
   */
  override val canonicalEventName: String = "aiCredit.consumption.creditCalculation"

  override fun toMap(): Map<String, Any> {
    return mapOf(
        "aiCreditsConsumedForMonth" to aiCreditsConsumedForMonth,
      "aiCreditsConsumedForDay" to aiCreditsConsumedForDay,
      "aiCurrentTotalCreditsAllocatedForMonth" to aiCurrentTotalCreditsAllocatedForMonth,
      "previousAiCurrentTotalCreditsAllocatedForMonthIfExists" to previousAiCurrentTotalCreditsAllocatedForMonthIfExists,

    )
  }
}
