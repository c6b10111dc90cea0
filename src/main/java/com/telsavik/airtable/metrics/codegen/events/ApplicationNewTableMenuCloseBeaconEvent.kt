/*
 * Marks the "application.newTableMenu.close" beacon event, with no fields and the interface's
 * toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class ApplicationNewTableMenuCloseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.newTableMenu.close"
}
