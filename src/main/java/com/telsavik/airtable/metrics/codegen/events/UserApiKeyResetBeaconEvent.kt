package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * user.apiKey.reset event.
 * Beacon event: Fired when a user resets their API key
 */
class UserApiKeyResetBeaconEvent : BeaconEventProperties {

    /**
     * The event name is the only thing this class supplies, and it must match the name used for
     * "user.apiKey.reset" exactly.
     */
    override val canonicalEventName: String = "user.apiKey.reset"
}
