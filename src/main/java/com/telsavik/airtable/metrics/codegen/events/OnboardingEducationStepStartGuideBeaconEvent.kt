/*
 * Beacon event for starting the guide on the education step; it has no fields and keeps the
 * inherited toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingEducationStepStartGuideBeaconEvent : BeaconEventProperties {
	override val canonicalEventName = "onboarding.educationStep.startGuide"

}
