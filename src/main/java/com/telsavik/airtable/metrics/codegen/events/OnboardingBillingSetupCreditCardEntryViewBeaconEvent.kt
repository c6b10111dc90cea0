/*
 * Models a view of the credit card entry step: a fixed event name plus three values, keyed by
 * their property names in toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Sent when a user views the credit card entry step of onboarding.
 */
public data class OnboardingBillingSetupCreditCardEntryViewBeaconEvent(
  val wasStepSkippable: Boolean,
  val workspaceId: String,
  val trialDurationInDays: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.billingSetup.creditCardEntry.view"

  /**
   * Keys mirror the property names, and every value is non-null.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "wasStepSkippable" to wasStepSkippable,
    "workspaceId" to workspaceId,
    "trialDurationInDays" to trialDurationInDays,
  )
}
