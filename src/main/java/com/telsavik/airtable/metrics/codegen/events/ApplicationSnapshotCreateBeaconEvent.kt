package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Create a snapshot of an application */
class ApplicationSnapshotCreateBeaconEvent(

) : BeaconEventProperties {

    /**
     * No properties and no toMap override; only the name identifies the event.
     */
    override val canonicalEventName: String = "application.snapshot.create"

}
