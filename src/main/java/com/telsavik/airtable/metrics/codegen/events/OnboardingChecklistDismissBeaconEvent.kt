/*
 * Reports a checklist dismiss with its version under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires on a dismiss action in the onboarding checklist.
 */
public data class OnboardingChecklistDismissBeaconEvent(
  val onboardingChecklistVersion: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboardingChecklist.dismiss"

  /**
   * The version is the only entry, under the same key as the other checklist events.
   */
  override fun toMap(): Map<String, Any> = mapOf("onboardingChecklistVersion" to onboardingChecklistVersion)
}
