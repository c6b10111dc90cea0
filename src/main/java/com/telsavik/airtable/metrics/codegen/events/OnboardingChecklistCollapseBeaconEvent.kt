/*
 * Reports a checklist collapse with its version under a fixed event name, as a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires on a collapse action in the onboarding checklist.
 */
public data class OnboardingChecklistCollapseBeaconEvent(
  val onboardingChecklistVersion: String,
) : BeaconEventProperties {
  /**
   * Every instance holds the same value, and it is left out of equality.
   */
  override val canonicalEventName: String = "onboardingChecklist.collapse"

  override fun toMap(): Map<String, Any> = mapOf("onboardingChecklistVersion" to onboardingChecklistVersion)
}
