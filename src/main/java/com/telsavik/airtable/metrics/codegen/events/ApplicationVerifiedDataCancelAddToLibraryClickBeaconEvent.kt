/*
 * Declares the event for cancelling an add-to-library action; it carries a fixed name and no
 * fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationVerifiedDataCancelAddToLibraryClickBeaconEvent(
	// No properties for this beacon event
) : BeaconEventProperties {
	override val canonicalEventName: String = "application.verifiedData.cancelAddToLibrary.click"
}
