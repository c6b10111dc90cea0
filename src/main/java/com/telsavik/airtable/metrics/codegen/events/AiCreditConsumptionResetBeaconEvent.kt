/*
 * Holds three Long consumption and allocation counts for the reset event under a fixed canonical
 * name, and toMap returns them keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class AiCreditConsumptionResetBeaconEvent(
  val aiCreditsConsumedForMonth: Long,
  val aiCreditsConsumedForDay: Long,
  val aiCurrentTotalCreditsAllocatedForMonth: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "aiCredit.consumption.reset"

  override fun toMap(): Map<String, Any> {
    // mapOf keeps insertion order, so the keys come out in declaration order.
    return mapOf(
        "aiCreditsConsumedForMonth" to aiCreditsConsumedForMonth,
      "aiCreditsConsumedForDay" to aiCreditsConsumedForDay,
      "aiCurrentTotalCreditsAllocatedForMonth" to aiCurrentTotalCreditsAllocatedForMonth,

    )
  }
}
