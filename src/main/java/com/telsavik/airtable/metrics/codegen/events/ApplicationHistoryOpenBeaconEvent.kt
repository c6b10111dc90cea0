/*
 * Declares a beacon event with no properties, identified only by its fixed dotted name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationHistoryOpenBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "application.history.open"
}
