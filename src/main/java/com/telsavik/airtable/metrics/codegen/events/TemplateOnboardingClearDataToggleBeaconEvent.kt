package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * All three fields are non-null. The map always has three keys, and newClearDataToggleState holds
 * the state after the toggle.
 */
data class TemplateOnboardingClearDataToggleBeaconEvent(
  /** Template explore application ID */
  val templateExploreApplicationId: String,
  /** New state of the clear-data toggle */
  val newClearDataToggleState: Boolean,
  /** Whether onboarding tips are included */
  val doesIncludeOnboardingTips: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "templateOnboarding.clearData.toggle"

  /**
   * The key order follows the constructor, but consumers should read the entries by key.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "templateExploreApplicationId" to templateExploreApplicationId,
    "newClearDataToggleState" to newClearDataToggleState,
    "doesIncludeOnboardingTips" to doesIncludeOnboardingTips,
  )
}
