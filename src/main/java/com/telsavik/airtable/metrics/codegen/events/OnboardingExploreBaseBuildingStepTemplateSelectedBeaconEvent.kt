/*
 * Beacon event for picking a template on the explore-base-building step; toMap sends
 * createBaseExploreId under the same key, and data-class equality compares only that id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingExploreBaseBuildingStepTemplateSelectedBeaconEvent(
	val createBaseExploreId: String,
) : BeaconEventProperties {
	override val canonicalEventName = "onboarding.exploreBaseBuildingStep.templateSelected"

	override fun toMap(): Map<String, Any> = mapOf(
		"createBaseExploreId" to createBaseExploreId,
	)
}
