/*
 * Logs a click on add more in the workspace setup step, passing the current invite count as its
 * single numInvites property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingWorkspaceSetupStepClickAddMoreBeaconEvent(
  public val numInvites: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "onboarding.workspaceSetupStep.clickAddMore"

  override fun toMap(): Map<String, Any?> = mapOf(
    "numInvites" to numInvites,
  )
}
