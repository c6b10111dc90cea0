/*
 * Reports finishing the checklist, with its version as the only map entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when a user finishes the onboarding checklist.
 */
public data class OnboardingChecklistFinishBeaconEvent(
  val onboardingChecklistVersion: String,
) : BeaconEventProperties {
  /**
   * Every instance holds the same name, and it is kept out of data class equality.
   */
  override val canonicalEventName: String = "onboardingChecklist.finish"

  override fun toMap(): Map<String, Any> = mapOf("onboardingChecklistVersion" to onboardingChecklistVersion)
}
