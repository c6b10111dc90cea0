package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Marketing site event — Marketing: Blocks open
 */
class MarketingBlocksOpenBeaconEvent : BeaconEventProperties {
    /**
     * No toMap override here, so the payload is whatever BeaconEventProperties supplies by
     * default.
     */
    override val canonicalEventName: String = "marketing.blocks.open"
}
