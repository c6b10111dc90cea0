package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * user.apiKey.delete event.
 * Beacon event: Fired when a user deletes their API key
 */
class UserApiKeyDeleteBeaconEvent : BeaconEventProperties {

    /**
     * The event name is the only thing this class supplies, and it must match the name used for
     * "user.apiKey.delete" exactly.
     */
    override val canonicalEventName: String = "user.apiKey.delete"
}
