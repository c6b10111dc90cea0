/*
 * Counterpart to the group-create event with no fields, naming view.group.destroy and inheriting
 * toMap unchanged.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class ViewGroupDestroyBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.group.destroy"
}
