/*
 * A beacon event with no fields; it overrides only the event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class WorkspaceUndestroyBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "workspace.undestroy"
}
