/*
 * Describes the Gantt dependency remove beacon event, which has no properties and overrides only
 * the event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BlockInstallationGanttDependencyRemoveBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "blockInstallation.gantt.dependency.remove"
}
