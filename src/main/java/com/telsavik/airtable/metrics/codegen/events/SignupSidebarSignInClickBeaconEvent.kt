package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires to emit an event when the sign in link is clicked.
 */
class SignupSidebarSignInClickBeaconEvent: BeaconEventProperties {
    /**
     * The dotted name is matched exactly, so changing its case changes the event.
     */
    override val canonicalEventName: String = "signupSidebar.signIn.click"
}
