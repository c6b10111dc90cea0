/*
 * Workspace destroy event with no fields; only the event name is overridden.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class WorkspaceDestroyBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "workspace.destroy"
}
