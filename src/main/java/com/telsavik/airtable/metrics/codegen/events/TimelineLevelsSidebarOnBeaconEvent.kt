/*
 * Beacon event named timeline.levelsSidebar.on; it carries no properties and overrides no toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TimelineLevelsSidebarOnBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "timeline.levelsSidebar.on"
}
