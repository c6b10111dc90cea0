package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Names the click event for the develop menu entry; no payload fields are declared.
 */
class ViewMenuDevelopClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.menu.develop.click"
}
