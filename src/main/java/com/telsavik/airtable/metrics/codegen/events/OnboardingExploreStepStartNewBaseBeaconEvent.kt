/*
 * Beacon event for starting a new base from the explore step. It carries no properties beyond its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class OnboardingExploreStepStartNewBaseBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "onboarding.exploreStep.startNewBase"
}
