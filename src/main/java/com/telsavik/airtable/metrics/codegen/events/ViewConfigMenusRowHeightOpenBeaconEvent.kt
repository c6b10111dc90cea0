/*
 * Row-height open event carrying no properties; only its literal canonical name is set, and toMap
 * is inherited.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewConfigMenusRowHeightOpenBeaconEvent : BeaconEventProperties {
	override val canonicalEventName: String = "view.configMenus.rowHeight.open"

}
