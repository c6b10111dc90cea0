/*
 * Hide-column event in the hide-fields menu, with no fields of its own and toMap inherited from
 * the interface.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewConfigMenusHideFieldsHideColumnBeaconEvent : BeaconEventProperties {
	override val canonicalEventName: String = "view.configMenus.hideFields.hideColumn"

}
