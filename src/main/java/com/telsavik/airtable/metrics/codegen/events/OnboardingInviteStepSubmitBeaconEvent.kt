/*
 * Describes an onboarding invite-step submit event, turning its invite count and two nullable
 * header flags into a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks when invites are submitted during onboarding.
 */
public data class OnboardingInviteStepSubmitBeaconEvent(
  public val numInvites: Long,
  public val predictedCompanyNameInHeader: Boolean?,
  public val selectedTeamChoiceInHeader: Boolean?,
) : BeaconEventProperties {
  override val optionalFields: List<String> =
      listOf("predictedCompanyNameInHeader", "selectedTeamChoiceInHeader")

  override val canonicalEventName: String = "onboarding.inviteStep.submit"

  /**
   * Null header flags are dropped, so numInvites = 3 with both flags null yields only
   * {numInvites=3}; numInvites is never removed.
   */
  override fun toMap(): Map<String, Any?> =
      mapOf(
        "numInvites" to numInvites,
        "predictedCompanyNameInHeader" to predictedCompanyNameInHeader,
        "selectedTeamChoiceInHeader" to selectedTeamChoiceInHeader,
      )
      .filterNot { (k, v) -> optionalFields.contains(k) && v == null }
}
