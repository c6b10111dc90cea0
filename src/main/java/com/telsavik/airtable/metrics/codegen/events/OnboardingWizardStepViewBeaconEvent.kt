/*
 * Describes one onboarding wizard step view as a beacon event: a fixed canonical name plus five
 * step and version fields, which toMap hands over keyed by the constructor parameter names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingWizardStepViewBeaconEvent(
  public val stepName: String,
  public val stepIndex: Long,
  public val numSteps: Long,
  public val onboardingWizardVersion: String,
  public val landingPageOnboardingType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String
    get() = "onboardingWizard.step.view"

  /**
   * Keys must match the field names exactly; mapOf keeps this insertion order.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "stepName" to stepName,
    "stepIndex" to stepIndex,
    "numSteps" to numSteps,
    "onboardingWizardVersion" to onboardingWizardVersion,
    "landingPageOnboardingType" to landingPageOnboardingType,
  )
}
