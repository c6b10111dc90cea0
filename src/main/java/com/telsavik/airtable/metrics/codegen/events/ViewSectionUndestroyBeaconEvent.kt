/*
 * Records a view section undestroy by event name alone, with no toMap override.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewSectionUndestroyBeaconEvent: BeaconEventProperties {
	override val canonicalEventName = "viewSection.undestroy"
}
