package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires to emit an event for the sign up for free action in the sidebar.
 */
class SignupSidebarSignUpForFreeBeaconEvent: BeaconEventProperties {
    /**
     * This name has no click suffix, unlike the other sidebar buttons.
     */
    override val canonicalEventName: String = "signupSidebar.signUpForFree"
}
