/*
 * Marks the "application.name.update" beacon event, carrying no fields and using the interface's
 * toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class ApplicationNameUpdateBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.name.update"
}
