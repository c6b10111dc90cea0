/*
 * A parameterless event for the signup card opening; this class adds no properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class SharedViewSignupCardOpenBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "sharedView.signupCard.open"
}
