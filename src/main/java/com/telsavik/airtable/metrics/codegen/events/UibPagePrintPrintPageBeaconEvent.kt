/*
 * Carries a print-page event as a fixed event name, with pageId marked optional through
 * optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibPagePrintPrintPageBeaconEvent(
    val shouldFormatForPrint: Boolean,
    val pageId: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("pageId")
    override val canonicalEventName: String = "uib.page.print.printPage"

    /**
     * When pageId is null the map holds only shouldFormatForPrint; a non-null pageId adds a second
     * entry.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "shouldFormatForPrint" to shouldFormatForPrint,
        "pageId" to pageId,
    ).filterValues { it != null || "pageId" !in optionalFields }
}
