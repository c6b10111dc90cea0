package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Marketing site event — Marketing: Header V3 mobile nav open
 *
 */
class MarketingHeaderV3MobileNavOpenBeaconEvent : BeaconEventProperties {
    /**
     * Has no properties, so only the event name identifies this event.
     */
    override val canonicalEventName: String = "marketingHeaderV3.mobileNav.open"
}
