/*
 * Carries a wizard elements-confirm event whose map always holds its two required entries, pageId
 * and layout.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibPageWizardElementsConfirmBeaconEvent(
    val pageId: String,
    val layout: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.pageWizard.elements.confirm"

    override fun toMap(): Map<String, Any?> = mapOf(
        "pageId" to pageId,
        "layout" to layout,
    )
}
