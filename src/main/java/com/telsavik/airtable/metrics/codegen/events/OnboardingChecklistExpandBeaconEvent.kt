package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires on an expand action in the onboarding checklist.
 */
public data class OnboardingChecklistExpandBeaconEvent(
  val onboardingChecklistVersion: String,
) : BeaconEventProperties {
  /**
   * Expand is named apart from collapse, so each toggle direction is counted separately.
   */
  override val canonicalEventName: String = "onboardingChecklist.expand"

  /**
   * The map has exactly one entry, keyed by the property name onboardingChecklistVersion.
   */
  override fun toMap(): Map<String, Any> = mapOf("onboardingChecklistVersion" to onboardingChecklistVersion)
}
