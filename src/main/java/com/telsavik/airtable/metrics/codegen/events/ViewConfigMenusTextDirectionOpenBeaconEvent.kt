/*
 * An event with no fields, whose only override is the name "view.configMenus.textDirection.open".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewConfigMenusTextDirectionOpenBeaconEvent() :
    BeaconEventProperties {
    override val canonicalEventName: String = "view.configMenus.textDirection.open"
    
}
