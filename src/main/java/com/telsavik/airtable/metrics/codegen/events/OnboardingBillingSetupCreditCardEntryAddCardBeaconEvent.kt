/*
 * Pairs the 'Add card' click with a fixed dotted event name and turns its three constructor values
 * into a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Sent when a user clicks 'Add card' from credit card entry step.
 */
public data class OnboardingBillingSetupCreditCardEntryAddCardBeaconEvent(
  val wasStepSkippable: Boolean,
  val workspaceId: String,
  val trialDurationInDays: Long,
) : BeaconEventProperties {
  /**
   * Declared in the body, so the data class's equals, hashCode and toString ignore it.
   */
  override val canonicalEventName: String = "onboarding.billingSetup.creditCardEntry.addCard"

  override fun toMap(): Map<String, Any> = mapOf(
    "wasStepSkippable" to wasStepSkippable,
    "workspaceId" to workspaceId,
    "trialDurationInDays" to trialDurationInDays,
  )
}
