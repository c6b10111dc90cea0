package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Did people complete the opt-in to the new Homescreen Experience?
 */
data class HomescreenOptInToNewHomescreenBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName = "homescreen.optInToNewHomescreen"

    /**
     * origin is non-null and not filtered, so it is always sent, even as an empty string.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "origin" to origin
        )
    }
}
