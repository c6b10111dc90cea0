/*
 * A parameterless event that overrides only the fixed name and not toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ShareImpressionBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "share.impression"
}
