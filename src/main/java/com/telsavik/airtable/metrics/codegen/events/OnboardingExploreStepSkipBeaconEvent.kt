/*
 * Beacon event for skipping the onboarding explore step, identified only by its fixed canonical
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class OnboardingExploreStepSkipBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.exploreStep.skip"
}
