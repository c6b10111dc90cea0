/*
 * Beacon event for an impression of the onboarding invite step. Both of its header flags are
 * nullable and are listed in optionalFields, so toMap drops any that are left null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingInviteStepImpressionBeaconEvent(
  public val predictedCompanyNameInHeader: Boolean?,
  public val selectedTeamChoiceInHeader: Boolean?,
) : BeaconEventProperties {
  /**
   * These keys must match the toMap keys exactly, or a null value is kept rather than filtered.
   * For example, (true, null) yields only predictedCompanyNameInHeader mapped to true.
   */
  override val optionalFields: List<String> = listOf(
    "predictedCompanyNameInHeader",
    "selectedTeamChoiceInHeader",
  )

  override val canonicalEventName: String = "onboarding.inviteStep.impression"

  // Optional fields without a value are left out of the map
  public override fun toMap(): Map<String, Any?> = mapOf(
    "predictedCompanyNameInHeader" to predictedCompanyNameInHeader,
    "selectedTeamChoiceInHeader" to selectedTeamChoiceInHeader,
  ).filter { (key, value) ->
    value != null || key !in optionalFields
  }
}
