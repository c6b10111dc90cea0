/*
 * Reports skipping the workspace setup step, with numInvites as the one property toMap exposes
 * under that same key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingWorkspaceSetupStepSkipBeaconEvent(
  public val numInvites: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "onboarding.workspaceSetupStep.skip"

  override fun toMap(): Map<String, Any?> = mapOf(
    "numInvites" to numInvites,
  )
}
