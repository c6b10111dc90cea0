/*
 * Reports submitting the workspace setup step with two properties, the invite count and whether a
 * workspace name was given, each mapped under its own field name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingWorkspaceSetupStepSubmitBeaconEvent(
  public val numInvites: Long,
  public val hasWorkspaceName: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "onboarding.workspaceSetupStep.submit"

  override fun toMap(): Map<String, Any?> = mapOf(
    "numInvites" to numInvites,
    "hasWorkspaceName" to hasWorkspaceName,
  )
}
