package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires to emit an event when the Continue button is clicked.
 */
class SignupSidebarContinueBeaconEvent: BeaconEventProperties {
    /**
     * Unlike its sibling events, this name has no trailing click segment.
     */
    override val canonicalEventName: String = "signupSidebar.continue"
}
