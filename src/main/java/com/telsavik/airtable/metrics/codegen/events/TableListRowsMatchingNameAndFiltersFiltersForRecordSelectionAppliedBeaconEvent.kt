/*
 * A beacon event with no properties: it only supplies its canonical name and inherits everything
 * else from BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class TableListRowsMatchingNameAndFiltersFiltersForRecordSelectionAppliedBeaconEvent : BeaconEventProperties {

    override val canonicalEventName: String
        get() = "table.listRowsMatchingNameAndFilters.filtersForRecordSelection.applied"

}
