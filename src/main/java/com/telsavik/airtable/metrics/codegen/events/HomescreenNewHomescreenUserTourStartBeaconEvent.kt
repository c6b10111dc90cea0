package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Did people start the Tour of the new Homescreen Experience?
 */
class HomescreenNewHomescreenUserTourStartBeaconEvent : BeaconEventProperties {
    /**
     * Pairs with the tour complete event; this class declares no fields.
     */
    override val canonicalEventName = "homescreen.newHomescreenUserTour.start"
}
