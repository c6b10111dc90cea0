/*
 * Beacon event named "table.getRowsMatchingName.filtersForRecordSelection.applied"; it takes no
 * constructor arguments and overrides only the event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableGetRowsMatchingNameFiltersForRecordSelectionAppliedBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "table.getRowsMatchingName.filtersForRecordSelection.applied"
}
