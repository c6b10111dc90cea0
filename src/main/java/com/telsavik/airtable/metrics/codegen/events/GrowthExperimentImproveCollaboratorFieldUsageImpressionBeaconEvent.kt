/*
 * Wraps a single source string as a beacon event with a fixed impression name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentImproveCollaboratorFieldUsageImpressionBeaconEvent(
  val source: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.experiment.improveCollaboratorFieldUsage.impression"

  /**
   * Returns a one-entry map keyed by source.
   */
  override fun toMap(): Map<String, Any> {
    return mapOf(
      "source" to source,
    )
  }
}
