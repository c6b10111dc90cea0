/*
 * Beacon event marking that the education onboarding step was shown; it has no fields or overrides
 * beyond its name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class OnboardingEducationStepImpressionBeaconEvent : BeaconEventProperties {
	override val canonicalEventName = "onboarding.educationStep.impression"

}
