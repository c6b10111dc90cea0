/*
 * A parameterless event where only the name is set and toMap is left to the supertype.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class SharedViewSignupCardDismissBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "sharedView.signupCard.dismiss"
}
