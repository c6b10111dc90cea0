package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * user.email.verify event.
 * Beacon event: Fired when a user verifies an email
 */
class UserEmailVerifyBeaconEvent : BeaconEventProperties {

    /**
     * The event name is the only thing this class supplies, and it must match "user.email.verify"
     * exactly.
     */
    override val canonicalEventName: String = "user.email.verify"
}
