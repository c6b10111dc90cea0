package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires to emit an event when the Browse templates link is clicked.
 */
class SignupSidebarBrowseTemplatesClickBeaconEvent: BeaconEventProperties {
    /**
     * The name is the event's only identity, since this class declares no properties.
     */
    override val canonicalEventName: String = "signupSidebar.browseTemplates.click"
}
