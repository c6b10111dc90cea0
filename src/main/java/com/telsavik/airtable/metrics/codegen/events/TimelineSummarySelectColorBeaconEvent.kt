/*
 * Declares a field-less beacon event whose only override is its constant canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TimelineSummarySelectColorBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.summary.selectColor"
}
