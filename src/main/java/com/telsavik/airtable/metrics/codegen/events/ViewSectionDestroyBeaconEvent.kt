/*
 * Records a view section destroy by event name alone, without overriding toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewSectionDestroyBeaconEvent: BeaconEventProperties {
	override val canonicalEventName = "viewSection.destroy"
}
