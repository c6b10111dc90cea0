/*
 * Marks the "application.menu.publishUpdate.click" beacon event, with no fields and the
 * interface's toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class ApplicationMenuPublishUpdateClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.menu.publishUpdate.click"
}
