/*
 * Declares a property-less beacon event for opening snapshot history, identified solely by its
 * dotted name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationHistorySnapshotHistoryOpenBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "application.history.snapshotHistory.open"
}
