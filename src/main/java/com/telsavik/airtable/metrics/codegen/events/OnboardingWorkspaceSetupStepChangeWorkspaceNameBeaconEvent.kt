/*
 * A beacon event for renaming the workspace during setup that declares no fields, only its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingWorkspaceSetupStepChangeWorkspaceNameBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "onboarding.workspaceSetupStep.changeWorkspaceName"
}
