package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Did people opt out of the new Homescreen Experience?
 */
class HomescreenOptOutOfNewHomescreenBeaconEvent : BeaconEventProperties {
    /**
     * This class declares no fields, unlike the opt-in event, which records an origin.
     */
    override val canonicalEventName = "homescreen.optOutOfNewHomescreen"
}
