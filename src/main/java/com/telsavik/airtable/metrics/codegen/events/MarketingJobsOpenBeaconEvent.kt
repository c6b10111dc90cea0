package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Marketing site event — Marketing: Jobs open
 *
 */
class MarketingJobsOpenBeaconEvent : BeaconEventProperties {
    /**
     * Carries no properties; only the name identifies it.
     */
    override val canonicalEventName: String = "marketing.jobs.open"
}
