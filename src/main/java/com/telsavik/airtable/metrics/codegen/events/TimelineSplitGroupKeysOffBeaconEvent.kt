/*
 * Declares a beacon event with no constructor fields, only a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TimelineSplitGroupKeysOffBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.splitGroupKeys.off"
}
