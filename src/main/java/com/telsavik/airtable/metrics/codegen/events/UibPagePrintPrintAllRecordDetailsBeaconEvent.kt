/*
 * Carries a print-all-records event as a fixed event name plus a property map that toMap builds.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibPagePrintPrintAllRecordDetailsBeaconEvent(
    val timeToLoadRecordsMs: Long,
    val recordCount: Long,
    val elementType: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf("elementType")
    override val canonicalEventName: String = "uib.page.print.printAllRecordDetails"

    /**
     * A null elementType is dropped because it is listed in optionalFields, while the two Long
     * entries are non-null and always stay.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "timeToLoadRecordsMs" to timeToLoadRecordsMs,
        "recordCount" to recordCount,
        "elementType" to elementType,
    ).filterValues { it != null || "elementType" !in optionalFields }
}
