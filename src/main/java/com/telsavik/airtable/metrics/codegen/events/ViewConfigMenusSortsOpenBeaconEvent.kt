/*
 * Supplies only the canonical event name "view.configMenus.sorts.open"; it has no fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewConfigMenusSortsOpenBeaconEvent() : BeaconEventProperties {
    override val canonicalEventName: String = "view.configMenus.sorts.open"
    
}
