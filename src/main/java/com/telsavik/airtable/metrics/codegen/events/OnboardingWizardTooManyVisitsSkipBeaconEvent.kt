/*
 * Carries the same five wizard fields as the step view event, but reports a step skipped for too
 * many visits under its own canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingWizardTooManyVisitsSkipBeaconEvent(
  public val stepName: String,
  public val stepIndex: Long,
  public val numSteps: Long,
  public val onboardingWizardVersion: String,
  public val landingPageOnboardingType: String,
) : BeaconEventProperties {
  /**
   * Only this string sets it apart from the step view event, since the payload is identical.
   */
  override val canonicalEventName: String
    get() = "onboardingWizard.tooManyVisits.skip"

  override fun toMap(): Map<String, Any?> = mapOf(
    "stepName" to stepName,
    "stepIndex" to stepIndex,
    "numSteps" to numSteps,
    "onboardingWizardVersion" to onboardingWizardVersion,
    "landingPageOnboardingType" to landingPageOnboardingType,
  )
}
