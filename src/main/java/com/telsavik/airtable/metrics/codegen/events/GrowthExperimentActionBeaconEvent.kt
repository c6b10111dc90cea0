/*
 * Packages an experiment action as BeaconEventProperties, in which only workspaceId may be null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthExperimentActionBeaconEvent(
  val experiment: String,
  val variant: String,
  val action: String,
  val workspaceId: String?,
) : BeaconEventProperties {
  // Optional fields are dropped from the map when their value is null
  override fun toMap(): Map<String, Any?> = mapOf(
    "experiment" to experiment,
    "variant" to variant,
    "action" to action,
    "workspaceId" to workspaceId
  ).filter { it.value != null || it.key !in optionalFields }

  /**
   * With workspaceId null, toMap yields three entries, and a null under any key not listed here
   * would still be kept.
   */
  override val optionalFields: List<String> = listOf("workspaceId")

  override val canonicalEventName: String = "growth.experiment.action"
}
