package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Marketing site event — Marketing: Press open
 *
 */
class MarketingPressOpenBeaconEvent : BeaconEventProperties {
    /**
     * Carries no properties; only the name identifies it.
     */
    override val canonicalEventName: String = "marketing.press.open"
}
