package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Marketing site event — Marketing: Inspiration open
 *
 */
class MarketingInspirationOpenBeaconEvent : BeaconEventProperties {
    /**
     * Carries no properties; the event name alone distinguishes it.
     */
    override val canonicalEventName: String = "marketing.inspiration.open"
}
