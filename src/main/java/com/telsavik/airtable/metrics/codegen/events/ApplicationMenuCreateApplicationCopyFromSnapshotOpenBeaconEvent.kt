/*
 * Names the open step of the snapshot-copy flow; with no fields, it inherits toMap from
 * BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationMenuCreateApplicationCopyFromSnapshotOpenBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "application.menu.createApplicationCopyFromSnapshot.open"
}
