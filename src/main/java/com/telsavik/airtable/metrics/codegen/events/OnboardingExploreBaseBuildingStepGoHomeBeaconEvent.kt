/*
 * Beacon event for going home from the explore-base-building onboarding step; it has no fields and
 * keeps the inherited toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingExploreBaseBuildingStepGoHomeBeaconEvent : BeaconEventProperties {
	override val canonicalEventName = "onboarding.exploreBaseBuildingStep.goHome"

}
