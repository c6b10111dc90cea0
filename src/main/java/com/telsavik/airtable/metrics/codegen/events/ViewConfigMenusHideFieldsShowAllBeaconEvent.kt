/*
 * Show-all event in the hide-fields menu, with no fields of its own and toMap inherited from the
 * interface.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewConfigMenusHideFieldsShowAllBeaconEvent : BeaconEventProperties {
	override val canonicalEventName: String = "view.configMenus.hideFields.showAll"

}
