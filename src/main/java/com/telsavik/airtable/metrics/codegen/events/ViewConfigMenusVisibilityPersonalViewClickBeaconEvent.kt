/*
 * An event with no fields, whose only override is the name
 * "view.configMenus.visibility.personalView.click".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewConfigMenusVisibilityPersonalViewClickBeaconEvent() :
    BeaconEventProperties {
    override val canonicalEventName: String = "view.configMenus.visibility.personalView.click"
    
}
