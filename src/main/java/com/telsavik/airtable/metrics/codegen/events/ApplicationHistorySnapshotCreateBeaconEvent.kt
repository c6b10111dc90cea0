/*
 * Declares a property-less snapshot creation beacon event, identified solely by its dotted name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationHistorySnapshotCreateBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "application.history.snapshot.create"
}
