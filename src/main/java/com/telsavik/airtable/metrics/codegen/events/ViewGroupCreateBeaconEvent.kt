/*
 * Beacon event with no fields that sets only its canonical name and inherits toMap unchanged.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class ViewGroupCreateBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.group.create"
}
