package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Did people complete the Tour of the new Homescreen Experience?
 */
class HomescreenNewHomescreenUserTourCompleteBeaconEvent : BeaconEventProperties {
    /**
     * This class declares no fields; only the event name tells it apart.
     */
    override val canonicalEventName = "homescreen.newHomescreenUserTour.complete"
}
