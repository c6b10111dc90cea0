/*
 * Declares a property-less redo click beacon event, identified solely by its dotted name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ApplicationHistoryRedoClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "application.history.redo.click"
}
