package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * user.email.update event.
 * Beacon event: Fired when a user updates their email
 */
class UserEmailUpdateBeaconEvent : BeaconEventProperties {

    /**
     * The event name is the only thing this class supplies, and it must match "user.email.update"
     * exactly.
     */
    override val canonicalEventName: String = "user.email.update"
}
