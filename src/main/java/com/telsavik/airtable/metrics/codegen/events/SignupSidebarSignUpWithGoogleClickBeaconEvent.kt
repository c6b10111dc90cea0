package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires to emit an event when the Sign up with Google button is clicked.
 */
class SignupSidebarSignUpWithGoogleClickBeaconEvent: BeaconEventProperties {
    /**
     * The name has no payload, so every Google button click reports identically.
     */
    override val canonicalEventName: String = "signupSidebar.signUpWithGoogle.click"
}
