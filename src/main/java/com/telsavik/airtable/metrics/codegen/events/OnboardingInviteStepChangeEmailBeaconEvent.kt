/*
 * Beacon event for changing an email in the onboarding invite step, reporting numInvites as its
 * one property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class OnboardingInviteStepChangeEmailBeaconEvent(
  public val numInvites: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.inviteStep.changeEmail"

  /**
   * numInvites is always sent as a Long, including when it is zero.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "numInvites" to numInvites,
  )
}
