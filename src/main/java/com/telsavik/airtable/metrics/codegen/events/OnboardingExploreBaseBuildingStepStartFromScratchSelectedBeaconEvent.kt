/*
 * Beacon event for choosing to start from scratch on the explore-base-building step; it has no
 * fields and keeps the inherited toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingExploreBaseBuildingStepStartFromScratchSelectedBeaconEvent : BeaconEventProperties {
	override val canonicalEventName = "onboarding.exploreBaseBuildingStep.startFromScratchSelected"

}
