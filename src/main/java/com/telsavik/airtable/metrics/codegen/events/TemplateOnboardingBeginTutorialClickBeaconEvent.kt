/*
 * Records a begin-tutorial click in template onboarding, carrying the application ID and whether
 * onboarding tips are included.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TemplateOnboardingBeginTutorialClickBeaconEvent(
  /** Template explore application ID */
  val templateExploreApplicationId: String,
  /** Whether onboarding tips are included */
  val doesIncludeOnboardingTips: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String = "templateOnboarding.beginTutorial.click"

  /**
   * Keys match the property names, and neither field is nullable, so every map holds exactly these
   * two entries with nothing filtered out.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "templateExploreApplicationId" to templateExploreApplicationId,
    "doesIncludeOnboardingTips" to doesIncludeOnboardingTips,
  )
}
