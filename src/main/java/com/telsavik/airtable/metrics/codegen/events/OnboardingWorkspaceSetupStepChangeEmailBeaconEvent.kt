/*
 * Records an email change on the workspace setup step as a beacon event whose only property is the
 * invite count.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingWorkspaceSetupStepChangeEmailBeaconEvent(
  public val numInvites: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "onboarding.workspaceSetupStep.changeEmail"

  override fun toMap(): Map<String, Any?> = mapOf(
    "numInvites" to numInvites,
  )
}
