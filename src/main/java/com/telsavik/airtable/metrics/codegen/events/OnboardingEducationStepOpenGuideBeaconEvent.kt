/*
 * Beacon event for opening the guide on the education step; it has no fields and keeps the
 * inherited toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingEducationStepOpenGuideBeaconEvent : BeaconEventProperties {
	override val canonicalEventName = "onboarding.educationStep.openGuide"

}
