/*
 * Beacon event for skipping the education onboarding step; it has no fields and keeps the
 * inherited toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingEducationStepSkipBeaconEvent : BeaconEventProperties {
	override val canonicalEventName = "onboarding.educationStep.skip"

}
