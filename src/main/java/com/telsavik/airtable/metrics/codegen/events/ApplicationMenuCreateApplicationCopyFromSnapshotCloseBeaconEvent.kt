package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AUTO-GENERATED CLASS - DO NOT EDIT MANUALLY
 * 
 * This class represents the event "application.menu.createApplicationCopyFromSnapshot.close".
 */
public class ApplicationMenuCreateApplicationCopyFromSnapshotCloseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.menu.createApplicationCopyFromSnapshot.close"
}
