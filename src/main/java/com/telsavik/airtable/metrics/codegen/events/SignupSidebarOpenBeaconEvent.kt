package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires to emit an event when the sidebar is opened.
 */
class SignupSidebarOpenBeaconEvent: BeaconEventProperties {
    /**
     * The open event pairs with the close event under the same prefix.
     */
    override val canonicalEventName: String = "signupSidebar.open"
}
