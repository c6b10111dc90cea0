/*
 * Beacon event named timeline.levelsSidebar.off; it carries no properties and overrides no toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TimelineLevelsSidebarOffBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "timeline.levelsSidebar.off"
}
