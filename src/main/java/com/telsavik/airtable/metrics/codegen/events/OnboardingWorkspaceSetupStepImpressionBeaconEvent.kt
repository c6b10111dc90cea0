/*
 * Marks the workspace setup step being shown; it declares no fields, only its canonical event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingWorkspaceSetupStepImpressionBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "onboarding.workspaceSetupStep.impression"
}
