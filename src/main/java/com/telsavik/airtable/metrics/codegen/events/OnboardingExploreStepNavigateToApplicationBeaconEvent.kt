/*
 * Beacon event for navigating to an application from the onboarding explore step. It has no
 * properties, only a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class OnboardingExploreStepNavigateToApplicationBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.exploreStep.navigateToApplication"
}
