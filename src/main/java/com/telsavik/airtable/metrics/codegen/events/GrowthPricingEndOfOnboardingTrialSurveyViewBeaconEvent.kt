/*
 * Models the end-of-onboarding trial survey view event, holding a workspace id, a string list of
 * used pro features and a ref.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Generated from `growth.pricing.endOfOnboardingTrialSurvey.view`
 */
data class GrowthPricingEndOfOnboardingTrialSurveyViewBeaconEvent(
  val workspaceId: String,
  val usedProFeatures: List<String>,
  val ref: String,
) : BeaconEventProperties {

  override val canonicalEventName: String = "growth.pricing.endOfOnboardingTrialSurvey.view"

  /**
   * The list is one map value and is not spread out, so an empty list still keeps its key.
   */
  override fun toMap(): Map<String, Any> = mapOf("workspaceId" to this.workspaceId, "usedProFeatures" to this.usedProFeatures, "ref" to this.ref)
}
