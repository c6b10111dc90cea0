/*
 * Holds the print settings of a view print beacon event, covering paper, layout, text and summary
 * bar options, and the origin, and turns them into a key-value map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewPrintBeaconEvent(
    val paperSize: String,
    val orientation: String,
    val fit: String,
    val fontSize: Long,
    val shouldWrapText: Boolean,
    val hasRowNumbers: Boolean,
    val shouldShowViewNameAsTitle: Boolean,
    val shouldIncludeSummaryBar: Boolean,
    val shouldRepeatSummaryBar: Boolean,
    val origin: String,
    ) : BeaconEventProperties
{
    override val canonicalEventName = "view.print"

    // Every property is non-null and there is no optional-field list, so no filter runs. The
    // returned map always has all ten keys, with fontSize stored as a Long.
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "paperSize" to paperSize,
            "orientation" to orientation,
            "fit" to fit,
            "fontSize" to fontSize,
            "shouldWrapText" to shouldWrapText,
            "hasRowNumbers" to hasRowNumbers,
            "shouldShowViewNameAsTitle" to shouldShowViewNameAsTitle,
            "shouldIncludeSummaryBar" to shouldIncludeSummaryBar,
            "shouldRepeatSummaryBar" to shouldRepeatSummaryBar,
            "origin" to origin
        )
    }
}
