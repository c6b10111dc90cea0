/*
 * Declares a beacon event that has no properties of its own beyond its constant canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TimelineSplitGroupKeysOnBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.splitGroupKeys.on"
}
