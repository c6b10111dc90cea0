/*
 * A parameterless event with a fixed name; as a plain class, its instances compare by identity.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class SharedViewSignupCardCreateAccountBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "sharedView.signupCard.createAccount"
}
