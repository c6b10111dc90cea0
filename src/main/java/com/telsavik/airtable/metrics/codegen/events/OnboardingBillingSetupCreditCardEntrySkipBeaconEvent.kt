package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Sent when a user skips adding a credit card from the credit card entry step.
 */
public data class OnboardingBillingSetupCreditCardEntrySkipBeaconEvent(
  val wasStepSkippable: Boolean,
  val workspaceId: String,
  val trialDurationInDays: Long,
) : BeaconEventProperties {
  /**
   * This name differs from the add-card and view events only in its last segment, though all three
   * carry the same three fields.
   */
  override val canonicalEventName: String = "onboarding.billingSetup.creditCardEntry.skip"

  /**
   * Map keys repeat the property names, so renaming a property here does not rename the key sent.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "wasStepSkippable" to wasStepSkippable,
    "workspaceId" to workspaceId,
    "trialDurationInDays" to trialDurationInDays,
  )
}
