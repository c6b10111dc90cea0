/*
 * Beacon event marking that the explore-base-building onboarding step was shown; it has no fields
 * and keeps the inherited toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingExploreBaseBuildingStepImpressionBeaconEvent : BeaconEventProperties {
	override val canonicalEventName = "onboarding.exploreBaseBuildingStep.impression"

}
