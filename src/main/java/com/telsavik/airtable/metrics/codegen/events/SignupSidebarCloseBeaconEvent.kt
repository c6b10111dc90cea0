package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires to emit an event when the sidebar is closed.
 */
class SignupSidebarCloseBeaconEvent: BeaconEventProperties {
    /**
     * This class declares no fields and overrides no toMap of its own.
     */
    override val canonicalEventName: String = "signupSidebar.close"
}
