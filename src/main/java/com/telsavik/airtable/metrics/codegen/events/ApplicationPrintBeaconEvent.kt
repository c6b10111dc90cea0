/*
 * Records a print action with two nullable fields, and both are listed as optional.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for application.print
 *
 * Auto-generated
 */
data class ApplicationPrintBeaconEvent(
    val isDetailViewPaneVisible: Boolean?,
    val activeViewType: String?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.print"

    override val optionalFields: List<String> = listOf(
        "isDetailViewPaneVisible",
        "activeViewType",
    )

    /**
     * Because every key is optional, toMap drops each null value and returns an empty map when
     * both fields are null.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "isDetailViewPaneVisible" to isDetailViewPaneVisible,
        "activeViewType" to activeViewType,
    ).filterNot { (key, value) -> value == null && key in optionalFields }
}
