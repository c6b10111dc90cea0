/*
 * Declares a beacon event that carries the chosen summary function string along with a fixed
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TimelineSummarySelectFunctionBeaconEvent(
    val summaryFunction: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "timeline.summary.selectFunction"

    /**
     * The single entry is keyed exactly like the constructor property.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "summaryFunction" to summaryFunction
    )
}
