/*
 * Carries the settings of a pageDesigner print as a beacon event, and toMap turns the ten
 * constructor values into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BlockInstallationPageDesignerPrintBeaconEvent(
    val printType: String,
    val printLayoutType: String?,
    val imageQuality: String,
    val recordPaddingPx: Long,
    val shouldPrintCutGuides: Boolean,
    val pageSize: String,
    val pageMarginPx: Long,
    val pageWidthPx: Long,
    val pageHeightPx: Long,
    val isPageLandscape: Boolean
) : BeaconEventProperties {
    /**
     * Keys listed here may be dropped from the toMap output, but only when their value is null.
     */
    override val optionalFields: List<String> = listOf("printLayoutType")
    override val canonicalEventName: String = "blockInstallation.pageDesigner.print"

    override fun toMap(): Map<String, Any?> {
        // Puts all ten entries first, and the filter then removes only a null printLayoutType, so
        // a null layout type gives nine entries and any string gives ten.
        return buildMap {
            put("printType", printType)
            put("printLayoutType", printLayoutType)
            put("imageQuality", imageQuality)
            put("recordPaddingPx", recordPaddingPx)
            put("shouldPrintCutGuides", shouldPrintCutGuides)
            put("pageSize", pageSize)
            put("pageMarginPx", pageMarginPx)
            put("pageWidthPx", pageWidthPx)
            put("pageHeightPx", pageHeightPx)
            put("isPageLandscape", isPageLandscape)
        }.filter { it.value != null || !optionalFields.contains(it.key) }
    }
}
