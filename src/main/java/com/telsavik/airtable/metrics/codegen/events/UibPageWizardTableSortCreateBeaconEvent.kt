/*
 * Fixed event name plus page and layout strings for a table sort-create beacon.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPageWizardTableSortCreateBeaconEvent(
    val pageId: String,
    val layout: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.pageWizard.table.sort.create"
    /**
     * Keys match the property names, and mapOf keeps this insertion order.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "pageId" to pageId,
        "layout" to layout,
    )
}
