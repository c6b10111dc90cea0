/*
 * Describes the event for changing a summary cell's function in a view, with the column type and
 * the chosen summary type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSummaryCellFunctionChangeBeaconEvent(
    public val columnType: String,
    public val summaryType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.summaryCell.function.change"

    override fun toMap(): Map<String, Any?> = mapOf(
        "columnType" to columnType,
        "summaryType" to summaryType,
    )

}
