/*
 * Fixed event name plus page and layout strings for a table-update beacon.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class UibPageWizardTableUpdateBeaconEvent(
    val pageId: String,
    val layout: String,
) : BeaconEventProperties {
    /**
     * This is a body property, so equals and hashCode compare only pageId and layout.
     */
    override val canonicalEventName: String = "uib.pageWizard.table.update"
    override fun toMap(): Map<String, Any> = mapOf(
        "pageId" to pageId,
        "layout" to layout,
    )
}
