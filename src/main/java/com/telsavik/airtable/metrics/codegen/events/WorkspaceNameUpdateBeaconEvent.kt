/*
 * Describes a workspace name update as a beacon event with a fixed name and no property fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class WorkspaceNameUpdateBeaconEvent : BeaconEventProperties {

    override val canonicalEventName = "workspace.name.update"
}
