/*
 * Beacon event for an impression of the onboarding explore step. It carries two boolean flags, and
 * toMap reports each under its own property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingExploreStepImpressionBeaconEvent(
  public val shouldSetupCreateApplication: Boolean,
  public val shouldShowProTrialAwareness: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.exploreStep.impression"

  /**
   * Both flags are always included, even when false.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "shouldSetupCreateApplication" to shouldSetupCreateApplication,
    "shouldShowProTrialAwareness" to shouldShowProTrialAwareness,
  )
}
