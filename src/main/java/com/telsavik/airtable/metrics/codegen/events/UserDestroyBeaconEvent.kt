package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * user.destroy event.
 * Beacon event: Fired when a user deletes the user account
 */
class UserDestroyBeaconEvent : BeaconEventProperties {

    /**
     * The event name is the only thing this class supplies, and it must match "user.destroy"
     * exactly.
     */
    override val canonicalEventName: String = "user.destroy"
}
