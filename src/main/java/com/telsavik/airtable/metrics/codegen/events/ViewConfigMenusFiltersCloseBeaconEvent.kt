/*
 * Filters-close event with no properties: a fixed canonical name, and toMap inherited rather than
 * overridden.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewConfigMenusFiltersCloseBeaconEvent : BeaconEventProperties {
	override val canonicalEventName: String = "view.configMenus.filters.close"

}
