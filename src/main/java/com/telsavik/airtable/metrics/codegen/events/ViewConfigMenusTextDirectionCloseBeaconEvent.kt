/*
 * An event with no fields, whose only override is the name "view.configMenus.textDirection.close".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewConfigMenusTextDirectionCloseBeaconEvent() :
    BeaconEventProperties {
    override val canonicalEventName: String = "view.configMenus.textDirection.close"
    
}
