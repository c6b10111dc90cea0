/*
 * Records row page creation with the page id and the flags isFirstRowPageForTable and isFormPage;
 * all three are non-null and always mapped.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibRowPageCreateBeaconEvent(
    val pageId: String,
    val isFirstRowPageForTable: Boolean,
    val isFormPage: Boolean
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.rowPage.create"
    override fun toMap(): Map<String, Any?> = mapOf(
        "pageId" to pageId,
        "isFirstRowPageForTable" to isFirstRowPageForTable,
        "isFormPage" to isFormPage
    )
}
