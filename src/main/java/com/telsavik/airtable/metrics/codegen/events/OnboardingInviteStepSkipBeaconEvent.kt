/*
 * Beacon event for skipping the onboarding invite step, reporting numInvites as its only property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingInviteStepSkipBeaconEvent(
  public val numInvites: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.inviteStep.skip"

  /**
   * The count is always present in the map, with no optional-field filtering.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "numInvites" to numInvites,
  )
}
