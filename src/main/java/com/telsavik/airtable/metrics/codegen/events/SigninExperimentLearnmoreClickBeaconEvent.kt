/*
 * Defines the sign-in experiment learn-more click event, whose optional variant is emitted only
 * when it is non-null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * - Columns: variant (optional)
 *
 */
data class SigninExperimentLearnmoreClickBeaconEvent(
  val variant: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("variant")
  override val canonicalEventName: String = "signin.experiment.learnmore.click"

  /**
   * A null variant gives an empty map, and variant "B" gives {variant=B}.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "variant" to variant,
  ).filterValues { it != null || "variant" !in optionalFields }
}
