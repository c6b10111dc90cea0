/*
 * Marks the view color menu opening; fieldless plain class, so instances compare by identity.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewConfigMenusColorsOpenBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "view.configMenus.colors.open"
}
