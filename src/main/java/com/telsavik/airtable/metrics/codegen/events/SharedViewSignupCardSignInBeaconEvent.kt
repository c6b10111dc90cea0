/*
 * A parameterless event for a sign-in from the signup card; it does not override toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class SharedViewSignupCardSignInBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "sharedView.signupCard.signIn"
}
