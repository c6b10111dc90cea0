package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Carries no properties; only the canonical event name identifies it here.
 */
class ApplicationVerifiedDataEditClickBeaconEvent(
	// No properties for this beacon event
) : BeaconEventProperties {
	override val canonicalEventName: String = "application.verifiedData.edit.click"
}
