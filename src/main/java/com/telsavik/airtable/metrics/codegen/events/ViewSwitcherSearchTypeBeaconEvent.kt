package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Represents an instance of the view.switcher.search.type event
 */
class ViewSwitcherSearchTypeBeaconEvent : BeaconEventProperties {
    /**
     * Carries no properties, so it sends only its name and relies on the interface's default map.
     */
    override val canonicalEventName: String = "view.switcher.search.type"
}
