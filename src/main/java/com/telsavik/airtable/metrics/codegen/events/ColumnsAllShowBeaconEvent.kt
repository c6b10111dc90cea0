/*
 * Names the show-all-columns event; it declares no properties of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ColumnsAllShowBeaconEvent(
): BeaconEventProperties {
    override val canonicalEventName: String = "columns.all.show"

}
