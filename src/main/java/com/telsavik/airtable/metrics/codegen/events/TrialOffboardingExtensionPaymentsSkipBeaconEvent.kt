/*
 * Holds a workspace id and the current step, which toMap emits as two entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialOffboardingExtensionPaymentsSkipBeaconEvent(
  val workspaceId: String,
  val currentStep: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "trial.offboarding.extension.payments.skip"

  /**
   * mapOf keeps insertion order, so workspaceId comes first when the map is iterated.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "currentStep" to currentStep,
  )
}
