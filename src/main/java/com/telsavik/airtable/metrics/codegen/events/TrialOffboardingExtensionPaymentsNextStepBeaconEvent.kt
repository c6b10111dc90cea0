/*
 * Carries a workspace id and a next-step string, which toMap flattens into a two-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialOffboardingExtensionPaymentsNextStepBeaconEvent(
    val workspaceId: String,
    val nextStep: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "trial.offboarding.extension.payments.nextStep"

  /**
   * The keys are literal strings, so renaming a property does not rename its key.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "nextStep" to nextStep,
  )
}
