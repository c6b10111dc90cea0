/*
 * Marks the "application.newTableMenu.importUpsell.dismiss" beacon event, holding no fields and
 * relying on the interface's toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class ApplicationNewTableMenuImportUpsellDismissBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "application.newTableMenu.importUpsell.dismiss"
}
