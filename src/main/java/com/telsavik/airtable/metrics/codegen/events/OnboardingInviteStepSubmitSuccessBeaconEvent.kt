/*
 * Describes a successful onboarding invite submission, mapping the invite count, invite IDs and
 * two nullable header flags into a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Tracks when invites are submitted successfully during onboarding.
 */
public data class OnboardingInviteStepSubmitSuccessBeaconEvent(
  public val numInvites: Long,
  public val inviteIds: List<String>,
  public val predictedCompanyNameInHeader: Boolean?,
  public val selectedTeamChoiceInHeader: Boolean?,
) : BeaconEventProperties {
  override val optionalFields: List<String> =
      listOf("predictedCompanyNameInHeader", "selectedTeamChoiceInHeader")

  override val canonicalEventName: String = "onboarding.inviteStep.submit.success"

  /**
   * Only the two header flags can be omitted; inviteIds is kept even when empty, so an empty list
   * still appears as inviteIds=[].
   */
  override fun toMap(): Map<String, Any?> =
      mapOf(
        "numInvites" to numInvites,
        "inviteIds" to inviteIds,
        "predictedCompanyNameInHeader" to predictedCompanyNameInHeader,
        "selectedTeamChoiceInHeader" to selectedTeamChoiceInHeader,
      )
      .filterNot { (k, v) -> optionalFields.contains(k) && v == null }
}
