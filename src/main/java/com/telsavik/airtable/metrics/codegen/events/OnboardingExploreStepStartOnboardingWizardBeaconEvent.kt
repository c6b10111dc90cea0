/*
 * Beacon event for launching the onboarding wizard from the explore step, defined only by its
 * canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class OnboardingExploreStepStartOnboardingWizardBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.exploreStep.startOnboardingWizard"
}
