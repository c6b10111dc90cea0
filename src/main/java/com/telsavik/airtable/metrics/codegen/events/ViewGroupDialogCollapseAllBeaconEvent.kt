/*
 * Beacon event with no fields for view.groupDialog.collapseAll; only its canonical name differs
 * from the expand-all event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class ViewGroupDialogCollapseAllBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.groupDialog.collapseAll"
}
