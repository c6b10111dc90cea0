/*
 * An event with no fields, whose only override is the name
 * "view.configMenus.visibility.lockedView.click".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewConfigMenusVisibilityLockedViewClickBeaconEvent() :
    BeaconEventProperties {
    override val canonicalEventName: String = "view.configMenus.visibility.lockedView.click"
    
}
