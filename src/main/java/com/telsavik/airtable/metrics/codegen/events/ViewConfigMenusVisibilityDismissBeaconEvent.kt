/*
 * An event with no fields, whose only override is the name "view.configMenus.visibility.dismiss".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewConfigMenusVisibilityDismissBeaconEvent() :
    BeaconEventProperties {
    override val canonicalEventName: String = "view.configMenus.visibility.dismiss"
    
}
