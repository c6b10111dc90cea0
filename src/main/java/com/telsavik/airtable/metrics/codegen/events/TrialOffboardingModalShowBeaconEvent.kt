/*
 * Bundles a workspace id and a step string; toMap returns both, and the event name stays outside
 * the map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialOffboardingModalShowBeaconEvent(
  val workspaceId: String,
  val step: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "trial.offboarding.modal.show"

  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "step" to step,
  )
}
