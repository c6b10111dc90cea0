/*
 * Names the sort-update event; it declares no properties and does not override toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewSortUpdateBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "view.sort.update"
}
